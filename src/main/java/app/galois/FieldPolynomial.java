package app.galois;

/**
 * A polynomial with coefficients in a {@link GaloisField}; coefficients[i] is the coefficient of x^i.
 */
public final class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;
    // Index of the highest non-zero coefficient, -1 for the zero polynomial.
    public final int degree;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
        int d = coefficients.length - 1;
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        this.degree = d;
    }

    /** The coefficient of x^index, 0 outside 0..degree. */
    public int coefficient(int index) {
        if (index < 0 || index > degree) {
            return 0;
        }
        return coefficients[index];
    }
}
