package app.galois;

/**
 * A matrix over GF(2): each row packs its columns 32 to an int, column c in word c / 32, bit c % 32.
 */
public final class BitMatrix {
    public final int numColumns;
    public final int[][] rows;

    public BitMatrix(int numColumns, int[][] rows) {
        this.numColumns = numColumns;
        this.rows = rows;
    }

    /** A copy of other that shares no arrays with it. */
    public BitMatrix(BitMatrix other) {
        this.numColumns = other.numColumns;
        this.rows = new int[other.rows.length][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = other.rows[i].clone();
        }
    }
}
