package app.galois;

/**
 * The error table a {@code GaloisTableCodec} keeps with its field and generator polynomial.
 */
public final class ErrorTable {
}
