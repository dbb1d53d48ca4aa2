// Stand-in for the Adyen 3DS2 SDK's AcsUiType, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

/** The kinds of challenge screen an ACS asks for. */
public enum AcsUiType {
    TEXT,
    SINGLE_SELECT,
    MULTI_SELECT,
    OUT_OF_BAND,
    HTML
}
