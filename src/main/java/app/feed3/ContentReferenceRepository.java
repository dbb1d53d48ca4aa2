package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.profile.ListCache;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for content references, backed by the club database.
 */
public final class ContentReferenceRepository extends ListCache {
	/**
	 * Singleton instance.
     */
	public static ContentReferenceRepository instance;

	/**
	 * The persistent store.
     */
	public final ClubDatabase database;

	/**
	 * Constructs a new instance of ContentReferenceRepository.
	 *
	 * @param context The context used to open the database.
     */
	public ContentReferenceRepository(Context context) {
		// Passes 1 as the second argument, where EventFeedCache passes 0 to the same ListCache
		// base.
		super(context, 1);
		database = ClubDatabase.getInstance(context);
	}

    /**
     * Loads content references from the database and from the feed source.
     *
     * @return A subject that receives each non-null list.
     */
	@SuppressLint("CheckResult")
	public synchronized io.reactivex.subjects.BehaviorSubject<List<FieldCcContentReference>> fetchContentReferences() {
		// result is a io.reactivex.subjects.BehaviorSubject, where the other fetch methods return a io.reactivex.subjects.PublishSubject.
		final io.reactivex.subjects.BehaviorSubject<List<FieldCcContentReference>> result = io.reactivex.subjects.BehaviorSubject.create();
		ArrayList workList = new ArrayList<>(0);
		workList.clear();
		io.reactivex.Maybe stored = database.contentReferenceDao().getAllContentReferences();
		io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
		// There is no mapping step here, unlike the other fetch methods.
		io.reactivex.Maybe subscribed = stored.subscribeOn(workScheduler);
		io.reactivex.Scheduler resultScheduler = io.reactivex.schedulers.Schedulers.computation();
		workList.add(subscribed.observeOn(resultScheduler).toObservable());
		// listKey is read when this method runs. Online and due, the references are fetched;
		// IndexedConsumer emits them, then stores them. Offline, the key is cleared and
		// "not_connected" reported.
		final String fetchKey = listKey;
		io.reactivex.ObservableOnSubscribe<Object> fetcher = emitter -> {
			if (util.NetworkUtils.isNetworkAvailable(context)) {
				if (!shouldFetch(fetchKey)) {
					emitter.onComplete();
					return;
				}
				((api.FeedRequest) new data.api.DefaultApiClient(context).createService(null)).getContent(fetchKey)
						.subscribeOn(workScheduler).observeOn(resultScheduler)
						.subscribe(new observers.CallbackObserver<>(new IndexedConsumer(this, emitter, 1),
								new FeedErrorHandler(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
			} else {
				clearFetchTime(fetchKey);
				if (!emitter.isDisposed()) {
					listeners.Analytics.emitError("not_connected", emitter);
				}
				emitter.onComplete();
			}
		};
		io.reactivex.Observable fetched = io.reactivex.Observable.create(fetcher);
		fetched = fetched.subscribeOn(workScheduler).observeOn(resultScheduler);
		workList.add(fetched);

		// Subscribed without the subscribeOn(workScheduler) and observeOn(resultScheduler) calls
		// that the other fetch methods chain here.
		io.reactivex.Observable.mergeDelayError(workList).subscribe(new io.reactivex.Observer() {
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
			}

			@Override
			public void onNext(Object value) {
				List list = (List) value;
				// Non-null lists go to result.onNext.
				if (list != null) {
					result.onNext(list);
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
