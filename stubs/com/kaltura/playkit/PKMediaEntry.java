// Stand-in for com.kaltura.playkit.PKMediaEntry (Kaltura Playkit, not served by any registry): a media's id, name,
// source URL and length.
package com.kaltura.playkit;

public class PKMediaEntry {

    public String id;
    public String name;
    /** The manifest URL of the media. */
    public String sourceUrl;
    /** The media length in milliseconds, 0 while unknown (as for a live stream). */
    public long duration;
}
