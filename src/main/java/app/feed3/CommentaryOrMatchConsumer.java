/*
 * Receives one fetched result and finishes an RxJava emitter with it, choosing by type between an
 * event commentary feed and a single match. For commentary it merges the feed into the owning
 * cache, emits only on a version change, marks the key fetched, saves and completes. For a match
 * it stamps the id, saves, then emits and completes. Each save is started with run(), so it
 * executes on the consumer's own thread and ends before completion is signalled.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import app.fensatro.profile.FeedCache;

public final class CommentaryOrMatchConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;
    public final FeedCache owner;
    /**
     * Used both as the cache key for the commentary branch and as the id written into the saved
     * commentary or match row.
     */
    public final String key;
    /**
     * 0 selects the commentary branch and every other value the match branch; owner must then be
     * the matching repository class, or the cast in accept throws ClassCastException.
     */
    public final int type;

    public CommentaryOrMatchConsumer(int type, io.reactivex.ObservableEmitter emitter, String key, FeedCache owner) {
        this.type = type;
        this.owner = owner;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object object) {

        if (type == 0) {
            EventFeedCache cache = (EventFeedCache) owner;
            final EventCommentaryFeed feed = (EventCommentaryFeed) object;

            cache.mergeEvents(key, feed);

            // emit only when the feed differs from the stored version
            if (feed.hashCode() != cache.getVersion(key).intValue()) {
                ((io.reactivex.ObservableEmitter) emitter).onNext(feed);
            }

            // Runs whether or not the feed was emitted, and the emitter completes in both cases,
            // so an unchanged feed reaches subscribers as completion without a value.
            cache.markFetched(key);

            // store in database
            final Runnable runnable = new CommentarySaveTask(key, feed, cache);
            final Thread saveThread = new Thread(runnable);
            // run() rather than start() executes the save synchronously here, so the emitter
            // completes only after the database write.
            saveThread.run();

            // complete emitter
            ((io.reactivex.ObservableEmitter) emitter).onComplete();

        } else {
            MatchRepository repository = (MatchRepository) owner;
            Match match = (Match) object;
            // The id is set before saving and emitting so the stored row and the subscribers both
            // see key as the match id.
            match.setId(key);

            // store in database
            final Runnable runnable = new MatchSaveTask(repository, match, key);
            final Thread saveThread = new Thread(runnable);
            saveThread.run();

            // emit and complete
            final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
            // Here emission follows the save, whereas the commentary branch emits before saving.
            createEmitter.onNext(match);
            createEmitter.onComplete();
        }
    }
}
