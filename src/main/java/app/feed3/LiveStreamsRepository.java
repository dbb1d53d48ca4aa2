/*
 * Serves the live stream list by merging the stored rows with a network fetch into one
 * BehaviorSubject, and reads feature switches from the stored app configuration. fetchLiveStreams
 * builds both sources and merges them with mergeDelayError, so a fetch failure waits until the
 * stored list has been delivered. Each non-null list is relayed to the subject. The database
 * handle is also used by the save task that clears and rewrites the same table.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.profile.FeedCache;
import app.feed.EmitterSubscriber;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for live streams
 */
public final class LiveStreamsRepository extends FeedCache {

    /**
     * Kept for isEnabled, which reads preferences through it.
     */
    public final Context context;
    public final ClubDatabase database;
    public static LiveStreamsRepository instance;

    public LiveStreamsRepository(final Context context) {
        super(context, 0);
        this.context = context;
        database = ClubDatabase.getInstance(context);
    }

    /**
     * Whether the app configuration of the last metaconfiguration (stored as JSON under
     * "AppConfigurationKey") switches the feature on; a missing or unreadable entry is off.
     */
    public final boolean isEnabled(String feature) {
        String json = imageloading.PrefsHelper.getString(context, "AppConfigurationKey", "{}");
        try {
            // parseString throws on malformed JSON, and getAsJsonObject throws when the stored
            // value is not an object; both end in the catch.
            com.google.gson.JsonElement flag = com.google.gson.JsonParser.parseString(json).getAsJsonObject().get(feature);
            // Gson reads a boolean directly and a string through Boolean.parseBoolean:
            // {"live":true} and {"live":"true"} give true, while {"live":1}, {"live":null} or no
            // "live" entry give false.
            return flag != null && flag.isJsonPrimitive() && flag.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Offline: the feature's fetch time is cleared, so the next online call is not held back.
     */
    public final void reportError(String feature) {
        clearFetchTime(feature);
    }

    /**
     * Fetch list of current live streams
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.BehaviorSubject<List<LiveStreamsFeed>> fetchLiveStreams() {

        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        // A late subscriber receives the most recent list; once the subject has terminated it
        // receives only the terminal event.
        final io.reactivex.subjects.BehaviorSubject<List<LiveStreamsFeed>> callback = io.reactivex.subjects.BehaviorSubject.create();
        // Stored rows form a separate source; the read runs on io and its result moves to the
        // computation pool.
        disposables.add(database.liveStreamsDao()
                .getAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());

        final EmitterSubscriber liveFetcher =
                new EmitterSubscriber(this, 6);

        // the scheduled chain is not the observable that gets merged
        final io.reactivex.Observable disposable = io.reactivex.Observable.create(liveFetcher);
        disposable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());

        // combined callback
        disposables.add(disposable);
        // subscribeOn(io) moves subscription to the sources onto an io thread, so the synchronized
        // lock covers only building the chain.
        io.reactivex.Observable.mergeDelayError(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object source) {
                        if (source != null) {
                            final List feed = (List) source;
                            callback.onNext(feed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no observer at that moment the error is dropped and the subject
                        // never terminates, so a later subscriber still gets the last list but no
                        // terminal event; with observers the cause is replaced by a plain
                        // Throwable("error").
                        if (callback.hasObservers()) {
                            callback.onError(new Throwable("error"));
                        }
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                });


        return callback;
    }

}
