package app.fensatro.profile;

import android.content.Context;

/**
 * MerchandiseCache
 * <p/>
 * Holds the fetch key for the Merchandise feed
 * It extends the FeedCache as it has basic caching methods
 * designed just for time-based caching which is used to curtail
 * repeated API calls
 */
public class MerchandiseCache extends FeedCache {

    /**
     * A per-instance lock, separate from the base cache's fetch and check locks.
     */
    public final Object lock;

    // the fetch key for a merchandise feed
    public final String key;

    /**
     * Set to 1 by the constructor.
     */
    public Integer version;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public MerchandiseCache(Context context) {
        super(context, 0);
        // Fetch key throttled by the inherited 12-second fetch window.
        this.key = "merchandisefeed";
        this.lock = new Object();

        // initial version
        this.version = 1;
    }


}
