// Stand-in for the Adyen 3DS2 SDK's TextChallenge, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

public class TextChallenge extends Challenge {

    public TextChallenge() {
        super(AcsUiType.TEXT);
    }
}
