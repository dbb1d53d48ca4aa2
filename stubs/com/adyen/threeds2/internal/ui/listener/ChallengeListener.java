// Stand-in for the Adyen 3DS2 SDK's ChallengeListener, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.listener;

/** Hears when the challenge screen is ready. */
public interface ChallengeListener {

    void onChallengeReady();
}
