package app.galois;

/**
 * The finite field GF(2^degree). Elements are ints whose bits are the coefficients of a binary
 * polynomial of degree below {@code degree}; the field is built modulo {@code polynomial}.
 */
public final class GaloisField {
    public final int degree;
    public final int polynomial;

    public GaloisField(int degree, int polynomial) {
        this.degree = degree;
        this.polynomial = polynomial;
    }

    /** Carry-less product of a and b reduced modulo the field polynomial. */
    public int multiply(int a, int b) {
        int result = 0;
        int top = 1 << degree;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            // Addition is XOR, so x^degree is replaced by the lower terms of the polynomial.
            if ((a & top) != 0) {
                a ^= polynomial;
            }
        }
        return result;
    }

    /** a^(2^degree - 2), the inverse of a non-zero element; 0 stays 0. */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        for (int e = (1 << degree) - 2; e != 0; e >>>= 1) {
            if ((e & 1) != 0) {
                result = multiply(result, base);
            }
            base = multiply(base, base);
        }
        return a == 0 ? 0 : result;
    }
}
