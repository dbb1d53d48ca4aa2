/*
 * Chooses one list fetch key from the constructor's mode: 2 gives season_stats_list, 1 gives
 * quiz_list, and any other value gives event_commentary_list; the inherited cache mode is always
 * 0.
 */
package app.fensatro.profile;

import android.content.Context;

/**
 * a cache for list feeds
 */
public class ListCache extends FeedCache {

    public final String listKey;

    public ListCache(Context context, int mode) {
        super(context, 0);
        switch (mode) {
            case 2:
                listKey = "season_stats_list";
                break;
            case 1:
                listKey = "quiz_list";
                break;
            default:
                listKey = "event_commentary_list";
        }
    }
}
