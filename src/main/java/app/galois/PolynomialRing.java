package app.galois;

/**
 * The ring of polynomials over a {@link GaloisField} taken modulo a polynomial.
 */
public final class PolynomialRing {
    public final GaloisField field;
    public final FieldPolynomial modulus;

    public PolynomialRing(GaloisField field, FieldPolynomial modulus) {
        this.field = field;
        this.modulus = modulus;
    }
}
