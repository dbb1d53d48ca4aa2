/*
 * Checks the two codecs' constructors. GaloisTableCodec keeps by reference the field, generator
 * polynomial and error table it is given and marks itself private. It throws
 * NegativeArraySizeException when the generator's top coefficient is zero. WrappedCodec is not
 * private and takes its own copy of the bit matrix rows. Both are built with data size 52 and
 * parity size 12.
 */
package app.ecc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.galois.BitMatrix;
import app.galois.ErrorTable;
import app.galois.FieldPolynomial;
import app.galois.GaloisField;
import org.junit.Test;

public class GaloisTableCodecTest {

    // GF(2^6) modulo x^6 + x + 1: 64 elements, two words per bit-matrix row.
    private final GaloisField field = new GaloisField(6, 0b1000011);

    @Test
    public void tableCodecKeepsItsFieldAndGenerator() {
        FieldPolynomial generator = new FieldPolynomial(field, new int[] {2, 1, 1});
        ErrorTable errors = new ErrorTable();
        // assertSame below, rather than assertEquals, shows that the codec holds the very objects
        // passed in, not copies.
        GaloisTableCodec codec = new GaloisTableCodec(52, 12, field, generator, errors, "goppa");
        assertTrue(codec.isPrivate);
        assertSame(field, codec.galoisField);
        assertSame(generator, codec.generator);
        assertSame(errors, codec.errorTable);
        assertTrue(codec.dataSize == 52 && codec.paritySize == 12);

        // A zero top coefficient leaves no table rows to allocate.
        FieldPolynomial zeroTop = new FieldPolynomial(field, new int[] {2, 1, 0});
        try {
            new GaloisTableCodec(52, 12, field, zeroTop, errors, "goppa");
            // Reached only if the constructor returns normally; the expected exception is caught
            // below and ends the check.
            throw new AssertionError("expected NegativeArraySizeException");
        } catch (NegativeArraySizeException expected) {
        }
    }

    @Test
    public void wrappedCodecCopiesItsTable() {
        BitMatrix table = new BitMatrix(40, new int[][] {{0x12345678, 0xAB}, {0x0F, 0x1}});
        WrappedCodec codec = new WrappedCodec(52, 12, table, "public");
        assertFalse(codec.isPrivate);
        // The rows must be distinct arrays with equal contents, so zeroing the source row below
        // leaves the codec's row at 0x12345678.
        assertNotSame(table.rows[0], codec.table.rows[0]);
        assertArrayEquals(table.rows, codec.table.rows);
        table.rows[0][0] = 0;
        assertTrue(codec.table.rows[0][0] == 0x12345678 && codec.table.numColumns == 40);
    }
}
