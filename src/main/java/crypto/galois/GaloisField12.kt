/*
 * Arithmetic on 12-bit GF(2) polynomials modulo x^12 + x^3 + 1 held in a Short, where reduce
 * squares and decodeShortPair multiplies.
 */
package crypto.galois

import org.bouncycastle.math.raw.Interleave

class GaloisField12 : GaloisFieldArithmetic() {

    // Multiplicative inverse: x^(2^12 - 2) built from squarings and multiplications.
    override fun decodeShortValue(shortValue: Short): Short {
        // Exponents: 2+1=3, 12+3=15, 240+15=255, 1020+3=1023, then 2·(2046+1)=4094; input 0
        // returns 0.
        val cube = decodeShortPair(reduce(shortValue), shortValue)
        var accumulator = decodeShortPair(reduce(reduce(cube)), cube)
        accumulator = decodeShortPair(reduce(reduce(reduce(reduce(accumulator)))), accumulator)
        accumulator = decodeShortPair(reduce(reduce(accumulator)), cube)

        return reduce(decodeShortPair(reduce(accumulator), shortValue))
    }

    // Carry-less multiplication reduced modulo x^12 + x^3 + 1.
    override fun decodeShortPair(shortValue: Short, mutator: Short): Short {
        var value = (mutator.toInt() and 0x1) * shortValue.toInt()
        for (i in 1..11) {
            value = value xor ((1 shl i and mutator.toInt()) * shortValue.toInt())
        }
        // Bits 12 and up fold back as x^k plus x^(k+3); those from bit 21 land past bit 11 and
        // fold again.
        return (value and 0xFFF xor (value ushr 12) xor (value and 0x1ff000 ushr 9) xor (value and 0xe00000 ushr 18) xor (value ushr 21)).toShort()
    }

    /**
     * expand16to32 moves bit i to bit 2i, which squares a GF(2) polynomial, before the same fold.
     */
    fun reduce(shortValue: Short): Short {
        val value = Interleave.expand16to32(shortValue.toInt())
        return ((value and 0xFFF xor (value ushr 12) xor (value and 0x1ff000 ushr 9) xor (value and 0xe00000 ushr 18)) xor (value ushr 21)).toShort()
    }
}
