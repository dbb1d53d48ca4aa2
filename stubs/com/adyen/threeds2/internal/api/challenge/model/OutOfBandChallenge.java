// Stand-in for the Adyen 3DS2 SDK's OutOfBandChallenge, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

public class OutOfBandChallenge extends Challenge {

    public OutOfBandChallenge() {
        super(AcsUiType.OUT_OF_BAND);
    }
}
