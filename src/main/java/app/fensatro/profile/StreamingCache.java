/*
 * Chooses a list fetch key from mode: 1 gives streaming and any other value gives
 * event_timeline_list; the inherited cache mode is always 0.
 */
package app.fensatro.profile;

import android.content.Context;

/**
 * a list cache for timeline streaming
 */
public class StreamingCache extends FeedCache {

    public final String listKey;

    public StreamingCache(Context context, int mode) {
        super(context, 0);
        switch (mode) {
            case 1:
                listKey = "streaming";
                break;
            default:
                listKey = "event_timeline_list";
        }
    }
}
