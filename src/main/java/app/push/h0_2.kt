package app.push

/**
 * A loader that loads in steps (positions in microseconds, Long.MIN_VALUE when finished).
 * e: next load position, j: continue loading, p: buffered position, t: re-evaluate the buffer.
 */
interface h0_2 {
    fun e(): Long
    fun isLoading(): Boolean
    fun j(positionUs: Long): Boolean
    fun p(): Long
    fun t(positionUs: Long)
}
