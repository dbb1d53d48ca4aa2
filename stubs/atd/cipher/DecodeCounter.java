// Stand-in for the Adyen 3DS2 SDK's DecodeCounter, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package atd.cipher;

/** A decoder's position. */
public class DecodeCounter {

    public int index;
}
