/*
 * Abstract FeedCache base whose constructor always fixes the cache mode at 0.
 */
package app.fensatro.profile;

import android.content.Context;

public abstract class BaseCache extends FeedCache {

    public BaseCache(Context context) {
        super(context, 0);
    }
}
