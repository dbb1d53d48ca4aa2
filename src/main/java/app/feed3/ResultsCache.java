package app.feed3;

import android.content.Context;

import app.fensatro.profile.StreamingCache;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Streaming cache that initialises the club database when created.
 */
public final class ResultsCache extends StreamingCache {
    /**
     * Singleton instance
     */
    public static ResultsCache instance;

    /**
     * Constructs a new instance of ResultsCache.
     */
    public ResultsCache(Context context) {
        // Passes 1 as the second argument, where EventTimelineRepository passes 0 to the same
        // StreamingCache base.
        super(context, 1);
        ClubDatabase.getInstance(context);
    }
}
