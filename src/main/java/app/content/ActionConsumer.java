/*
 * Consumes one value from an upstream stream and finishes the stored emitter with it, in one of
 * two ways chosen by kind. With kind 0 the value is a Boolean, payload a Match and extra a list,
 * and a true value adds a lineup predictor item to that list and emits it. Any other kind treats
 * the value as a fixture list feed, stamps it with the id held in extra, writes it through the
 * repository in payload and then emits it. Both paths end by completing the emitter.
 */
package app.content;

import java.io.Serializable;
import java.util.List;

import app.feed2.LineupPredictorItem;
import app.feed3.FixtureRepository;
import app.feed3.FixtureWriteTask;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the lineup predictor path; every other value selects the fixture write path.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final io.reactivex.ObservableEmitter emitter;

    public ActionConsumer(Object payload, Serializable extra, io.reactivex.ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                final io.reactivex.ObservableEmitter emitter2 = (io.reactivex.ObservableEmitter) this.emitter;
                final Match item = (Match) payload;
                final List results = (List) extra;
                final Boolean loaded = (Boolean) value;
                // A null match skips the add, so the stream completes with nothing emitted.
                if (item != null) {
                    // The predictor item is added only when the check returned true. onComplete() runs
                    // either way, so false ends the stream with no list.
                    if (loaded) {
                        results.add(new LineupPredictorItem(item));
                        emitter2.onNext(results);
                    }
                }
                emitter2.onComplete();
                break;
            } default: {
                FixtureRepository repo = (FixtureRepository) payload;
                String localId = (String) extra;
                FixtureListFeed fixtures = (FixtureListFeed) value;
                // The feed is tagged with the id from extra before it is written, so the stored
                // copy and the emitted one carry the same id.
                fixtures.setContestant_id(localId);
                // Calling run() directly executes the write task on the current thread, so the
                // write has returned before onNext below.
                new Thread(new FixtureWriteTask(repo, fixtures)).run();
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.emitter;
                emitter.onNext(fixtures);
                emitter.onComplete();
                break;
            }
        }
    }
}
