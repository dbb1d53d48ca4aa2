// Stand-in for com.kaltura.playkit.PKMediaConfig (Kaltura Playkit, not served by any registry): the media to play.
package com.kaltura.playkit;

public class PKMediaConfig {

    public PKMediaEntry mediaEntry;
    /** Where playback starts, in seconds; -1 for the start (or the live edge). */
    public long startPosition = -1;

    public PKMediaConfig setMediaEntry(PKMediaEntry mediaEntry) {
        this.mediaEntry = mediaEntry;
        return this;
    }
}
