/*
 * Finishes an emitter with a fetched season stats feed: it emits the feed, saves a non-null feed
 * under keyPart followed by keySuffix, then completes. The save is started with run() on this
 * consumer's thread, so completion follows the database write.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;
    public final SeasonStatsRepository owner;
    public final String keyPart;
    /**
     * keyPart + keySuffix must equal the playerId + fixtureId lookup in fetchSeasonStatsFeed for
     * the stored row to be found again.
     */
    public final String keySuffix;

    public SeasonStatsConsumer(SeasonStatsRepository owner, io.reactivex.ObservableEmitter emitter, String keyPart, String keySuffix) {
        this.owner = owner;
        this.emitter = emitter;
        this.keyPart = keyPart;
        this.keySuffix = keySuffix;
    }

    @Override
    public void accept(Object result) {
        SeasonStatsFeed fetched = (SeasonStatsFeed) result;
        final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;

        // emit fetched feed
        createEmitter.onNext(fetched);

        // A null feed is not saved; the onNext(null) above makes the RxJava 2 emitter signal a
        // NullPointerException error, and the later onComplete has no effect.
        if (fetched != null) {
            final Runnable runnable = new SeasonStatsSaveTask(owner, keyPart, keySuffix, fetched);
            final Thread saveThread = new Thread(runnable);
            saveThread.run();
        }

        // complete emitter
        createEmitter.onComplete();
    }
}
