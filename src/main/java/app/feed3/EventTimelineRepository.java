/*
 * Loads event timeline feeds from two sources at once: the rows stored in the club database and a
 * fetch built from the current listKey. fetchTimeline merges both into a PublishSubject that
 * passes each non-null list to its subscribers. computeHash sorts by publish date before hashing,
 * so the same feeds in another order give the same hash unless dates tie. getVersion reads per-key
 * versions under lock and defaults to 1.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.fensatro.profile.StreamingCache;
import app.content.TimelinePublishDateComparator;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for event timeline feeds, backed by the club database.
 */
public final class EventTimelineRepository extends StreamingCache {
	/**
	 * Singleton instance of EventTimelineRepository.
     */
	public static EventTimelineRepository instance;

	/**
	 * The persistent store.
	 */
	public final ClubDatabase database;
	/**
	 * Version per key. It is read only while holding lock.
	 */
	public final HashMap<String, Integer> versions = new HashMap<>(0);
	public final Object lock = new Object();

	/**
	 * Constructs a new instance of EventTimelineRepository.
     */
	public EventTimelineRepository(Context context) {
		super(context, 0);
		database = ClubDatabase.getInstance(context);
	}

	/**
	 * Sorts the list and generates a hash for it.
	 *
	 * @param list The list to hash.
	 * @return A hash of the list.
     */
	public static int computeHash(List<EventTimelineFeed> list) {
		int hash = 1;
		try {
			if (list != null) {
				// Sorts the caller's list in place, so the caller sees the new order afterwards.
				Collections.sort(list, new TimelinePublishDateComparator<>());
				for (EventTimelineFeed model : list) {
					// Example: a null or empty list gives 1, and one feed with hashCode 5 gives 31
					// * 1 + 5 = 36. Overflow wraps as int arithmetic.
					hash = (31 * hash) + model.hashCode();
				}
			}
		}
		catch (Exception ignored) {
		}
		// If sorting or a hashCode call throws, the exception is swallowed and the hash built so
		// far is returned.
		return hash;
	}

	public Integer getVersion(String key) {
		Integer ret = 1;
		synchronized (lock) {
			// A null key skips the lookup and yields the default 1.
			if(key != null && versions.containsKey(key)) {
				ret = versions.get(key);
			}
		}
		return ret;
	}

	@SuppressLint("CheckResult")
	public synchronized io.reactivex.subjects.PublishSubject<List<EventTimelineFeed>> fetchTimeline() {
		// synchronized covers only building and subscribing the chain. The loading itself runs
		// later on the io and computation schedulers.
		final io.reactivex.subjects.PublishSubject<List<EventTimelineFeed>> result = io.reactivex.subjects.PublishSubject.create();
		ArrayList workList = new ArrayList<>(0);
		workList.clear();
		io.reactivex.Maybe stored = database.eventTimelineFeedDao().loadAll();
		io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
		io.reactivex.Maybe subscribed = stored.subscribeOn(workScheduler);
		androidx.constraintlayout.core.state.TaggedDispatcher storedMapper = new androidx.constraintlayout.core.state.TaggedDispatcher(this, 16);
		io.reactivex.Maybe mapped = new io.reactivex.internal.operators.maybe.MaybeMap<>(subscribed, storedMapper);
		io.reactivex.Scheduler resultScheduler = io.reactivex.schedulers.Schedulers.computation();
		workList.add(mapped.observeOn(resultScheduler).toObservable());
		// listKey is read when this method runs, not when the fetch happens.
		callaza.TaskHandler fetcher = new callaza.TaskHandler(2, this, listKey);
		io.reactivex.Observable fetched = io.reactivex.Observable.create(fetcher);
		workList.add(fetched.subscribeOn(workScheduler).observeOn(resultScheduler));

		// mergeDelayError lets both sources emit and holds an error from one until the other ends.
		io.reactivex.Observable.mergeDelayError(workList).subscribeOn(workScheduler).unsubscribeOn(resultScheduler).subscribe(new io.reactivex.Observer() {
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

			@Override
			public void onNext(Object value) {
				List list = (List) value;
				if(list != null) {
					// A PublishSubject does not replay, so a list emitted while result has no
					// subscriber is dropped.
					if(result != null && result.hasObservers())
						result.onNext(list);
				}
			}

			@Override
			public void onComplete() {
				result.onComplete();
			}

			@Override
			public void onError(Throwable e) {
				// An error is dropped when there is no subscriber, while onComplete is passed on
				// every time.
				if(result.hasObservers())
					result.onError(e);
			}
		});

		return result;
	}
}
