// Stand-in for the Adyen 3DS2 SDK's CipherOutputStream$1, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.adyen.threeds2.internal.ui.view.LoadingChallengeView;

/**
 * The end of a cross-fade: the outgoing view goes, the listener hears that a challenge is ready, and the next
 * queued animation starts.
 */
final class CipherOutputStream$1 extends AnimatorListenerAdapter {

    private final CipherOutputStream owner;
    private final View outgoing;
    private final View incoming;

    CipherOutputStream$1(CipherOutputStream owner, View outgoing, View incoming) {
        this.owner = owner;
        this.outgoing = outgoing;
        this.incoming = incoming;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.removeChallengeView(outgoing);
        if (!(incoming instanceof LoadingChallengeView)) {
            owner.listener.onChallengeReady();
        }
        CipherOutputStream.invoke(new Object[]{owner}, -2039612160, 2039612161, 0);
    }
}
