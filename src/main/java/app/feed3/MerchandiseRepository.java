package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import app.fensatro.profile.MerchandiseCache;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for the merchandise feed, backed by the club database.
 */
public final class MerchandiseRepository extends MerchandiseCache {
    /**
     * Singleton instance of MerchandiseRepository.
     */
    public static MerchandiseRepository instance;

    /**
     * The persistent store.
     */
    public final ClubDatabase database;

    /**
     * Constructs a new instance of MerchandiseRepository.
     *
     * @param context The context used to open the database.
     */
    public MerchandiseRepository(Context context) {
        super(context);
        database = ClubDatabase.getInstance(context);
    }

    /**
     * Loads the merchandise feed from the database and from the feed source.
     *
     * @return A subject that receives each non-null feed.
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.PublishSubject<MerchandiseFeed> fetchMerchandise() {
        // Synchronized on the repository, so concurrent calls build their chains one at a time.
        // Each call returns its own result.
        final io.reactivex.subjects.PublishSubject<MerchandiseFeed> result = io.reactivex.subjects.PublishSubject.create();
        ArrayList workList = new ArrayList<>(0);
        workList.clear();
        // The stored feed is placed in workList before the network fetch.
        io.reactivex.Maybe stored = database.merchandiseFeedDao().getAll();
        io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Maybe subscribed = stored.subscribeOn(workScheduler);
        androidx.constraintlayout.core.state.TaggedDispatcher storedMapper = new androidx.constraintlayout.core.state.TaggedDispatcher(this, 18);
        io.reactivex.Maybe mapped = new io.reactivex.internal.operators.maybe.MaybeMap<>(subscribed, storedMapper);
        io.reactivex.Scheduler resultScheduler = io.reactivex.schedulers.Schedulers.computation();
        workList.add(mapped.observeOn(resultScheduler).toObservable());
        // key is read when this method runs, not when the fetch happens.
        callaza.TaskHandler fetcher = new callaza.TaskHandler(3, this, key);
        io.reactivex.Observable fetched = io.reactivex.Observable.create(fetcher);
        fetched = fetched.subscribeOn(workScheduler).observeOn(resultScheduler);
        workList.add(fetched);

        io.reactivex.Observable.mergeDelayError(workList).subscribeOn(workScheduler).unsubscribeOn(resultScheduler).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

            @Override
            public void onNext(Object value) {
                MerchandiseFeed feed = (MerchandiseFeed) value;
                // Null feeds are skipped. Feeds reach result only while it has observers, but
                // errors and onComplete are passed on every time.
                if(feed != null) {
                    if(result != null && result.hasObservers())
                        result.onNext(feed);
                }
            }

            @Override
            public void onComplete() {
                result.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                result.onError(e);
            }
        });
        return result;
    }
}
