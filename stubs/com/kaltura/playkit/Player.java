// Stand-in for the Kaltura Playkit interface com.kaltura.playkit.Player (the Kaltura player is not served by any
// registry it can be had from). Only the members the app's files call on it.
package com.kaltura.playkit;

import android.view.View;

public interface Player {

    /** The id of the current playback session, sent with manifest requests. */
    String getSessionId();

    /** The view the player renders into. */
    View getView();

    /** The playback position in milliseconds. */
    long getCurrentPosition();
}
