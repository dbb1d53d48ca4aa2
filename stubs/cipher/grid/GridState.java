// Stand-in for the Adyen 3DS2 SDK's GridState, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package cipher.grid;

/** A pair decoder's state: position, the pair and where its chars sit in the grid. */
public class GridState {

    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
