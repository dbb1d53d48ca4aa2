// Stand-in for the Adyen 3DS2 SDK's TextChallengeView, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.adyen.threeds2.internal.api.challenge.model.TextChallenge;
import uk.co.wellera.R;

/** Holds its content in a scroll view with the id scrollView_content, which the screen cross-fades. */
public class TextChallengeView extends FrameLayout implements ChallengeView {

    public TextChallengeView(Context context) {
        super(context);
        ScrollView content = new ScrollView(context);
        content.setId(R.id.scrollView_content);
        addView(content);
    }

    private TextChallenge challenge;

    public void bindChallenge(TextChallenge challenge) {
        this.challenge = challenge;
    }
}
