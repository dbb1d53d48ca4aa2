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

    public final Context context;
    public final ClubDatabase database;
    public static LiveStreamsRepository instance;

    public LiveStreamsRepository(final Context context) {
        super(context, 0);
        this.context = context;
        database = ClubDatabase.getInstance(context);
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

        final io.reactivex.subjects.BehaviorSubject<List<LiveStreamsFeed>> callback = new io.reactivex.subjects.BehaviorSubject<>();
        // The database read is added as it is, with no mapping step, unlike the other
        // repositories.
        disposables.add(database.liveStreamsDao()
                .loadAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .g());

        final EmitterSubscriber liveFetcher =
                new EmitterSubscriber(this, 6);

        // the scheduled chain is not the observable that gets merged
        final io.reactivex.Observable disposable = io.reactivex.Observable.create(liveFetcher);
        disposable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());

        // combined callback
        disposables.add(disposable);
        // Here the combined chain itself gets n() and i() before c(). ContentFeedRepository calls
        // c() directly instead.
        io.reactivex.Observable.e(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .c(new io.reactivex.Observer() {
                    @Override
                    public void a(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void b(Object source) {
                        if (source != null) {
                            // The cast is unchecked: any non-null item is treated as a List and
                            // passed on.
                            final List feed = (List) source;
                            callback.b(feed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwarded only when p() returns true.
                        if (callback.p()) {
                            // The original throwable is replaced, so callers only ever see the
                            // message "error".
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
