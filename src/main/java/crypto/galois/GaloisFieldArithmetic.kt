package crypto.galois

/**
 * Arithmetic of a binary field GF(2^m) whose elements fit in a Short.
 */
abstract class GaloisFieldArithmetic {

    // Multiplicative inverse of shortValue.
    abstract fun decodeShortValue(shortValue: Short): Short

    // Product of shortValue and mutator.
    abstract fun decodeShortPair(shortValue: Short, mutator: Short): Short
}
