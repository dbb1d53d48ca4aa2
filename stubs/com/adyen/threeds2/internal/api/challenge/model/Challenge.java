// Stand-in for the Adyen 3DS2 SDK's Challenge, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

/** A challenge to show to the cardholder. */
public abstract class Challenge {

    private final AcsUiType acsUiType;

    protected Challenge(AcsUiType acsUiType) {
        this.acsUiType = acsUiType;
    }

    public AcsUiType getAcsUiType() {
        return acsUiType;
    }
}
