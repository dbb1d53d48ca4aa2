// Stand-in for the Adyen 3DS2 SDK's ChallengeView, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.view;

/** A view that shows a challenge. */
public interface ChallengeView {
}
