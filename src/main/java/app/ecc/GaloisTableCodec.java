/*
 * Codec over a Galois field that, from a generator polynomial, derives per-element tables and a
 * packed bit matrix before storing its sizes, field, generator and error table. The rows run: the
 * generator's inverse at each element, successive multiples by that element, then
 * coefficient-weighted sums of those rows, whose bits are finally packed into a matrix with one
 * row per table bit.
 */
package app.ecc;

import app.codec.Codec;
import app.galois.BitMatrix;
import app.galois.ErrorTable;
import app.galois.FieldPolynomial;
import app.galois.GaloisField;
import app.galois.PolynomialRing;

public final class GaloisTableCodec extends Codec {
    public final int dataSize;
    public final int paritySize;
    public final GaloisField galoisField;
    public final FieldPolynomial generator;
    public final ErrorTable errorTable;

    public GaloisTableCodec(int dataSize, int paritySize, GaloisField galoisField, FieldPolynomial generator, ErrorTable errorTable, String name) {
        super(true, name);
        GaloisField gf = galoisField;
        int fieldSize = 1 << gf.degree;
        int symbolBits = gf.degree;
        int[] genPoly = generator.coefficients;
        int genDegree = genPoly.length - 1;
        // The last coefficient must be nonzero; otherwise genDegree is -1 and allocating the
        // tables throws NegativeArraySizeException.
        if (genPoly[genDegree] == 0) {
            genDegree = -1;
        }
        int[][] squaresTable = new int[genDegree][fieldSize];
        int[][] powTable = new int[genDegree][fieldSize];
        // First row: the generator polynomial evaluated at every field element, then inverted
        for (int i = 0; i < fieldSize; i++) {
            // Horner evaluation of the generator at element i, starting from its highest
            // coefficient.
            int rem = generator.coefficients[generator.degree];
            for (int j=generator.degree-1;j>=0;j--){
                rem = generator.field.multiply(rem, i) ^ generator.coefficients[j];
            }
            squaresTable[0][i] = galoisField.inverse(rem);
        }
        for (int i = 1; i < genDegree; i++) {
            for (int j = 0; j < fieldSize; j++) {
                // So row i at element j equals j to the power i divided by the generator's value
                // at j.
                squaresTable[i][j] = galoisField.multiply(squaresTable[i - 1][j], j);
            }
        }
        for (int i = 0; i < genDegree; i++) {
            for (int j = 0; j < fieldSize; j++) {
                for (int k = 0; k <= i; k++) {
                    // Row i sums rows 0 to i weighted by generator coefficient k+genDegree-i; row
                    // 0 is the top coefficient times row 0.
                    powTable[i][j] ^= galoisField.multiply(squaresTable[k][j], generator.coefficient(k + genDegree - i));
                }
            }
        }
        /*
         * Spread the bits of every table entry over the rows of a packed bit matrix
         */
        int[][] errMatrix = new int[genDegree * symbolBits][(fieldSize + 31) >>> 5];
        for (int i = 0; i < fieldSize; i++) {
            int index = i >>> 5, mask = 1 << (i & 31);
            for (int j = 0; j < genDegree; j++) {
                int err = powTable[j][i];
                for (int k = 0; k < symbolBits; k++) {
                    if (((err >>> k) & 1) != 0) {
                        // Bit k of entry (j, i) lands in row (j+1)*symbolBits-k-1, high bit first;
                        // with 8-bit symbols, j=0, k=0 and i=37 that is row 7, word 1, mask 1<<5.
                        errMatrix[(j + 1)* symbolBits - k - 1][index] ^= mask;
                    }
                }
            }
        }
        new BitMatrix(fieldSize, errMatrix);

        // Initialize variables
        this.dataSize = dataSize;
        this.paritySize = paritySize;
        this.galoisField = galoisField;
        this.generator = generator;
        this.errorTable = errorTable;
        new PolynomialRing(galoisField, generator);
    }
}
