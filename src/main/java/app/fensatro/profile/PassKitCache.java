package app.fensatro.profile;

import android.content.Context;

import app.network2.BaseApiClient;

public class PassKitCache extends FeedCache {

    public final String key;

    public PassKitCache(Context context) {
        super(context, 0);
        // This is the only fetch key. Throttling follows the inherited mode 0 fetch and check
        // windows.
        key = "passKit";
    }

    // always throws a NullPointerException
    public BaseApiClient getPassKit() {
        throw null;
    }

    // always throws a NullPointerException
    public String getPassKitId() {
        throw null;
    }

} // class PassKitCache
