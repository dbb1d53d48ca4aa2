package app.fensatro.profile;

import android.content.Context;

import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

/**
 * PlayerCache
 * <p/>
 * An object used to hold lists of players for quick access
 */
public class PlayerCache extends FeedCache {
    /**
     * Players keyed by id, guarded by playersLock.
     */
    public final HashMap<String, Person> playersById;
    public final Object playersLock;
    public final Object nameLock;
    public final Object indexLock;
    public Integer cacheVersion;

    /**
     * Maps a name to a player id, guarded by nameLock.
     */
    public final HashMap<String, String> playerIdByName;
    public final String listKey;

    public PlayerCache(Context context) {
        super(context, 0);
        this.playersLock = new Object();
        this.nameLock = new Object();
        this.indexLock = new Object();
        this.playersById = new HashMap<>(0);
        this.playerIdByName = new HashMap<>(0);
        this.listKey = "player_list";
        this.cacheVersion = 1;
    }

    /**
     * @param player_id the id of the player
     * we check the map by id and if not there, get the id from the name map
     * and use that to check the player map - if there we return the player
     * object
     * @return a player object, if it exists
     */
    public final Person getPlayer(String player_id) {
        Person player = null;
        synchronized (playersLock) {
            player = playersById.get(player_id);
        }
        // A miss by id retries with the argument treated as a name.
        if (player != null) {
            return player;
        } else {
            // Locks are taken as playersLock, then nameLock. Code that takes both must keep this
            // order to avoid deadlock.
            synchronized (playersLock) {
                String id = "";
                synchronized (nameLock) {
                    id = playerIdByName.get(player_id);
                    // An unknown name still yields a non-null id for the final map lookup.
                    if (id == null) {
                        id = "";
                    }
                }
                return playersById.get(id);
            }
        }
    }

    /**
     * Callback for receiving a {@link PlayersFeed}: {@link #onFeed(PlayersFeed)} delivers
     * the feed, {@link #onComplete()} and {@link #onError()} end the request.
     */
    public interface PlayersFeedCallback {
        void onFeed(PlayersFeed playersFeed);
        void onComplete();
        void onError();
    } // interface PlayersFeedCallback
} // class PlayerCache
