// Stand-in for the Kaltura Playkit interface com.kaltura.playkit.Player (the Kaltura player is not served by any
// registry it can be had from). Only the members the app's files and the AMG PlayKit stand-in call on it; the
// members past getCurrentPosition default to a player without media (the stand-in player overrides them).
package com.kaltura.playkit;

import android.view.View;

public interface Player {

    /** The id of the current playback session, sent with manifest requests. */
    String getSessionId();

    /** The view the player renders into. */
    View getView();

    /** The playback position in milliseconds. */
    long getCurrentPosition();

    /** The length of the prepared media in milliseconds, 0 while unknown. */
    default long getDuration() { return 0; }

    default boolean isPlaying() { return false; }

    /** Loads a media for playback; playing starts with {@link #play()}. */
    default void prepare(PKMediaConfig mediaConfig) { }

    default void play() { }

    default void pause() { }

    /** Moves the playhead, in milliseconds. */
    default void seekTo(long position) { }

    /** Plays the media again from its start. */
    default void replay() { }

    /** The app went to the background: playback pauses and resumes with {@link #onApplicationResumed()}. */
    default void onApplicationPaused() { }

    default void onApplicationResumed() { }

    /** Hands a plugin (analytics, ads) its new configuration. */
    default void updatePluginConfig(String pluginName, Object pluginConfig) { }

    /** Calls the listener for every event of the given type; groupId lets {@link #removeListeners} drop them. */
    default void addListener(Object groupId, PKEvent.Type type, PKEvent.Listener listener) { }

    default void removeListeners(Object groupId) { }

    /** Stops playback and releases the player; it can't be used afterwards. */
    default void destroy() { }
}
