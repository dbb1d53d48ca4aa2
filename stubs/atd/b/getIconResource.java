// Stand-in for the Adyen 3DS2 SDK's getIconResource, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package atd.b;

/** A decoder's position (the names are the SDK's). */
public class getIconResource {

    public int nextFloat;
}
