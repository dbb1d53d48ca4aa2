/*
 * Player screen that takes the session key and entry id from its intent and sets a fixed partner
 * id and media base address.
 */
package uk.co.wellera.ui.video;

import android.os.Bundle;

import app.player.BasePlayerActivity;

public final class VideoPlayerCustomActivity extends BasePlayerActivity {

    @Override
    public final String getAnalyticsAccountCode() { return apiKey; }
    public final String apiKey = "YOUR_ANALYTICS_ACCOUNT_CODE";
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        sessionKey = getIntent().getStringExtra("k-session");
        entryId =  getIntent().getStringExtra("entry_id");
        partnerId = 3001524;
        mediabaseUrl = "https://open.http.mp.streamamg.com";
        // Every field is assigned before this call, so they are already set when the base player's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

}
