// Stand-in for the Adyen 3DS2 SDK's AssistContent, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package atd.b;

/** A decoder's state: the current and previous char and the count (the names are the SDK's). */
public class AssistContent {

    public char dispatchDisplayHint;
    public char isCompatVectorFromResourcesEnabled;
    public int cancel;
}
