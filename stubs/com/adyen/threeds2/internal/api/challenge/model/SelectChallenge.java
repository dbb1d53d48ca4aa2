// Stand-in for the Adyen 3DS2 SDK's SelectChallenge, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

/** A single- or multi-select challenge. */
public class SelectChallenge extends Challenge {

    public SelectChallenge(AcsUiType acsUiType) {
        super(acsUiType);
    }
}
