// Stand-in for the Adyen 3DS2 SDK's OutOfBandChallengeView, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.adyen.threeds2.internal.api.challenge.model.OutOfBandChallenge;
import uk.co.wellera.R;

/** Holds its content in a scroll view with the id scrollView_content, which the screen cross-fades. */
public class OutOfBandChallengeView extends FrameLayout implements ChallengeView {

    public OutOfBandChallengeView(Context context) {
        super(context);
        ScrollView content = new ScrollView(context);
        content.setId(R.id.scrollView_content);
        addView(content);
    }

    private OutOfBandChallenge challenge;

    public void bindChallenge(OutOfBandChallenge challenge) {
        this.challenge = challenge;
    }

    public void refreshChallenge(OutOfBandChallenge challenge) {
        this.challenge = challenge;
    }
}
