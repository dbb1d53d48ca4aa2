// Stand-in for the Adyen 3DS2 SDK's StreamCorruptedException, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package atd.b;

/** A decoder's state: the text length and the position (the names are the SDK's). */
public class StreamCorruptedException {

    public int isCompatVectorFromResourcesEnabled;
    public int CipherOutputStream;
}
