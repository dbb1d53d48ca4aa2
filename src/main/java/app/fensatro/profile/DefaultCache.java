package app.fensatro.profile;

import android.content.Context;

/**
 * a default feed cache for 12s fetch times
 */
public class DefaultCache extends FeedCache {

    public DefaultCache(Context context) {
        // Mode 0 gives the 12-second fetch window and the 5-second check window.
        super(context, 0);
    }
}
