package crypto.galois

import org.bouncycastle.math.raw.Interleave

/**
 * Arithmetic on 13-bit GF(2) polynomials modulo x^13 + x^4 + x^3 + x + 1 held in a Short.
 * decodeShortPair is a plain shift-and-xor product, multiplyMod7(a, b) yields a^2·b and
 * multiplyMod21(a, b) yields a^4·b, and every path ends in reduce.
 */
class GaloisField13 : GaloisFieldArithmetic() {

    override fun decodeShortValue(shortValue: Short): Short {
        // Exponents: 2+1=3, 12+3=15, 240+15=255, 4080+15=4095, then 2·4095=8190 = 2^13 − 2; input
        // 0 returns 0.
        val multiplier = multiplyMod7(shortValue, shortValue)
        val v1 = multiplyMod21(multiplier, multiplier)
        var v2 = reduce(Interleave.expand16to32(v1.toInt()))
        v2 = reduce(Interleave.expand16to32(v2.toInt()))
        v2 = multiplyMod21(v2, v1)
        v2 = reduce(Interleave.expand16to32(v2.toInt()))
        v2 = reduce(Interleave.expand16to32(v2.toInt()))
        v2 = multiplyMod21(v2, v1)

        return multiplyMod7(v2, 1)
    }

    override fun decodeShortPair(shortValue: Short, mutator: Short): Short {
        var value = (mutator.toInt() and 0x1) * shortValue.toInt()
        for (i in 1..12) {
            value = value xor ((1 shl i and mutator.toInt()) * shortValue.toInt())
        }
        return reduce(value)
    }

    // Folds the bits above 13 back using x^13 = x^4 + x^3 + x + 1.
    fun reduce(shortValue: Int): Short {
        // Callers pass at most 26 bits, so value has at most 13 bits, carry at most 4, and the
        // fold of carry stays below bit 13.
        val value = shortValue ushr 13
        val folded = value shl 4 xor (value shl 3) xor (value shl 1)
        val carry = folded ushr 13
        return (value xor (shortValue and 0x1FFF) xor carry xor (folded and 0x1FFF) xor (carry shl 4 xor (carry shl 3) xor (carry shl 1))).toShort()
    }

    fun multiplyMod21(shortValue: Short, mutator: Short): Short {
        val value = shortValue.toLong()
        val factor = mutator.toLong()
        val spread = value xor (value shl 21)
        // Each masked pair picks bits k and k+7 of the input, which factor shl 3k places at 4k and
        // 4k+28, the fourth-power positions.
        var reduced = (factor shl 15) * (spread and 0x200000020L) xor ((factor shl 18) * (0x40L and value) xor (factor shl 0) * (0x10000001L and spread) xor (factor shl 3) * (0x20000002L and spread) xor (factor shl 6) * (0x40000004L and spread) xor (factor shl 9) * (0x80000008L and spread) xor (factor shl 12) * (0x100000010L and spread))
        val high = 0x1FFFF80000000000L and reduced
        // Fold with x^26 = x^8 + x^6 + x^2 + 1, hence shifts 26, 18, 20 and 24; the second pass
        // covers bits 26–42, including what the first pass moved there.
        reduced = reduced xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))
        val middle = 0x7FFFC000000L and reduced
        return reduce((reduced xor ((middle ushr 26) xor ((middle ushr 18) xor (middle ushr 20) xor (middle ushr 24)))).toInt() and 0x3ffffff)
    }

    fun multiplyMod7(shortValue: Short, mutator: Short): Short {
        val value = shortValue.toLong()
        val factor = mutator.toLong()
        val spread = value xor (value shl 7)
        val product = (factor shl 5) * (spread and 0x80020L) xor ((factor shl 6) * (0x40L and value) xor (factor shl 0) * (0x4001L and spread) xor (factor shl 1) * (0x8002L and spread) xor (factor shl 2) * (0x10004L and spread) xor (factor shl 3) * (0x20008L and spread) xor (factor shl 4) * (0x40010L and spread))
        val high = 0x1FFC000000L and product
        return reduce((product xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))).toInt() and 0x3ffffff)
    }
}
