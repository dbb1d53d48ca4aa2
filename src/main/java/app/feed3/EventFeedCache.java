package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import app.fensatro.profile.ListCache;
import app.videofeed.ContentSource;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Cache of event commentary feeds. Events are kept in-memory per key,
 * merged across fetches and deduplicated by event ID.
 */
public final class EventFeedCache extends ListCache {
	/**
	 * Public and static, and not set by the constructor, so it stays null until something assigns
	 * it.
	 */
	public static EventFeedCache instance;

	public final ClubDatabase database;
	/**
	 * Guarded by eventsLock. versions is guarded by cacheLock, and fetchCommentary synchronizes on
	 * the cache itself, so three separate locks are in play.
	 */
	public final HashMap<String, EventBucket> buckets;
	public final HashMap<String, Integer> versions = new HashMap<>(0);
	public final Object eventsLock = new Object();
	public final Object cacheLock = new Object();

	public EventFeedCache(Context context) {
		super(context, 0);
		database = ClubDatabase.getInstance(context);
		buckets = new HashMap<>(0);
	}

	/**
	 * Returns the stored version for a given key.
	 *
	 * @param key The key identifying the cached event feed.
	 * @return The stored version for the given key, defaulting to 1.
	 */
	public Integer getVersion(String key) {
		// A missing key yields 1, and so does a null key, since HashMap accepts null keys.
		synchronized (cacheLock) {
			if(versions.containsKey(key))
				return versions.get(key);
			return 1;
		}
	}

	@SuppressLint("CheckResult")
	public synchronized io.reactivex.subjects.PublishSubject<EventCommentaryFeed> fetchCommentary(final String key) {
		final io.reactivex.subjects.PublishSubject<EventCommentaryFeed> result = io.reactivex.subjects.PublishSubject.create();
		ArrayList workList = new ArrayList<>(0);
		workList.clear();
		// The stored copy goes into workList first, ahead of the two network sources.
		io.reactivex.Maybe stored = database.eventCommentaryDao().getEventCommentaryById(key);
		io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
		io.reactivex.Maybe subscribed = stored.subscribeOn(workScheduler);
		callaza.TaskHandler storedMapper = new callaza.TaskHandler(9, this, key);
		io.reactivex.Maybe mapped = new io.reactivex.internal.operators.maybe.MaybeMap<>(subscribed, storedMapper);
		io.reactivex.Scheduler resultScheduler = io.reactivex.schedulers.Schedulers.computation();
		workList.add(mapped.observeOn(resultScheduler).toObservable());
		// A null key is appended as the text "null". For example, listKey "a/" and key "42" give
		// "a/42".
		String commentaryUrl = listKey + key;
		ContentFetcher fetcher = new ContentFetcher(this, key, commentaryUrl, 0);
		io.reactivex.Observable commentary = io.reactivex.Observable.create(fetcher);
		commentary = commentary.subscribeOn(workScheduler);
		workList.add(commentary);
		// This is the same URL as commentaryUrl. The two sources differ only in their class and in
		// the last constructor argument, 0 versus 1.
		String contentUrl = listKey + key;
		ContentSource source = new ContentSource(this, key, contentUrl, 1);
		io.reactivex.Observable content = io.reactivex.Observable.create(source);
		content = content.subscribeOn(workScheduler).observeOn(resultScheduler);
		workList.add(content);

		io.reactivex.Observable.mergeDelayError(workList).subscribeOn(workScheduler).unsubscribeOn(resultScheduler).subscribe(new io.reactivex.Observer() {
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

			@Override
			public void onNext(Object value) {
				EventCommentaryFeed feed = (EventCommentaryFeed) value;
				// Null values are dropped, and values reach result only while result.hasObservers() returns
				// true.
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
				if(result.hasObservers())
					result.onError(e);
			}
		});

		return result;
	}

	/**
	 * Merges a commentary feed into the cache for the given key.
	 * New events are combined with the cached events, deduplicated by ID,
	 * written back to the bucket and set on the feed.
	 *
	 * @param key        The cache key identifying the event.
	 * @param commentary The commentary feed to merge.
	 */
	public synchronized void mergeEvents(String key, EventCommentaryFeed commentary) {
		// The bucket for key is created empty on first use, so the merge below always has a list.
		List<Event> currentEvents = null;
		synchronized (eventsLock) {
			EventBucket existingBucket;
			if(buckets.containsKey(key))
				existingBucket = buckets.get(key);
			else {
				EventBucket bucket = new EventBucket();
				buckets.put(key, bucket);
				existingBucket = buckets.get(key);
			}
			currentEvents = new ArrayList<>(existingBucket.events);
		}
		// Cached events come before the new ones, so for a repeated ID the cached event is the one
		// kept.
		currentEvents.addAll(commentary.getEvents());
		HashMap<Integer, Event> hashMap = new HashMap<>(0);
		// When there are no events at all, the bucket and the commentary feed are left as they
		// are.
		if(! currentEvents.isEmpty()) {
			for (Event event : currentEvents) {
				Integer eventId = event.getId();
				// Events with a null ID or a null getFieldCcTime() are discarded. For example,
				// cached [1, 2] plus incoming [2, 3] gives one each of 1, 2 and 3, with the cached
				// 2.
				if (eventId != null && event.getFieldCcTime() != null && ! hashMap.containsKey(eventId)) {
					hashMap.put(eventId, event);
				}
			}
			// The order follows HashMap iteration, not arrival order.
			List<Event> mergedEvents = new ArrayList<>(hashMap.values());
			synchronized (eventsLock) {
				if (buckets.containsKey(key))
					buckets.get(key).events.clear();
			}

			synchronized (eventsLock) {
				if(buckets.containsKey(key)) {
					buckets.get(key).events.addAll(mergedEvents);
				}
				else {
					EventBucket existingBucket = new EventBucket();
					buckets.put(key, existingBucket);
				}
			}
			commentary.setEvents(mergedEvents);
		}
	}

	public void markFetched(String key) {
		// The timestamp is taken before the lock. Nothing happens when key has no bucket, and this
		// method never creates one.
		LocalDateTime now = LocalDateTime.now();
		synchronized (eventsLock) {
			if (buckets.containsKey(key)) {
				EventBucket existingBucket = buckets.get(key);
				existingBucket.fetchedAt = now;
			}
		}
	}

	public final class EventBucket {
		public final ArrayList<Event> events;
		public LocalDateTime fetchedAt;
		@SuppressWarnings("unused")
		public boolean fresh;

		/**
		 * Creates a new empty EventBucket with the current time as its fetch timestamp.
		 */
		public EventBucket() {
			fresh = true;
			// Set at creation, so fetchedAt is never null, even before markFetched runs.
			fetchedAt = LocalDateTime.now();
			events = new ArrayList<>(0);
		}
	}
}
