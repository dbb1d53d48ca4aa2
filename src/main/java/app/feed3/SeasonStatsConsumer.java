package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

/**
 * Passes a fetched season stats feed to the emitter, saves it under keyPart + keySuffix, then
 * calls a().
 */
public final class SeasonStatsConsumer implements j4.d_2 {
    public final io.reactivex.m_2 emitter;
    public final SeasonStatsRepository owner;
    public final String keyPart;
    public final String keySuffix;

    public SeasonStatsConsumer(SeasonStatsRepository owner, q4.c.a_2 emitter, String keyPart, String keySuffix) {
        this.owner = owner;
        this.emitter = emitter;
        this.keyPart = keyPart;
        this.keySuffix = keySuffix;
    }

    @Override
    public void accept(Object result) {
        SeasonStatsFeed fetched = (SeasonStatsFeed) result;
        final q4.c.a_2 createEmitter = (q4.c.a_2) emitter;

        // emit fetched feed
        createEmitter.b(fetched);

        // A null result is still passed to b(), but nothing is saved.
        if (fetched != null) {
            final Runnable runnable = new SeasonStatsSaveTask(owner, keyPart, keySuffix, fetched);
            final Thread saveThread = new Thread(runnable);
            // run() executes the save on the current thread, so it finishes before a() is called.
            saveThread.run();
        }

        // complete emitter
        createEmitter.a();
    }
}
