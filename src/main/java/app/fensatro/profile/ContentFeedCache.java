/*
 * Picks one fetch key from the constructor's mode: 1 gives content_feed, 2 gives
 * matches_list_feed, and any other value gives polls; the inherited cache mode stays 0.
 */
package app.fensatro.profile;

import android.content.Context;

@Deprecated
public class ContentFeedCache extends FeedCache {

    public final String feedKey;

    public ContentFeedCache(Context context, int mode) {
        super(context, 0);
        switch (mode) {
            case 1:
                feedKey = "content_feed";
                break;
            case 2:
                feedKey = "matches_list_feed";
                break;
            default:
                feedKey = "polls";
        }
    }
}
