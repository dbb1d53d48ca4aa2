package app.util2

/**
 * The index given when a looked-up entry is not in its list.
 */
object NoValue {
    const val NONE: Int = -1
}
