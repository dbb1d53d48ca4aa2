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
		final io.reactivex.subjects.BehaviorSubject<List<FieldCcContentReference>> result = new io.reactivex.subjects.BehaviorSubject<>();
		ArrayList workList = new ArrayList<>(0);
		workList.clear();
		io.reactivex.Maybe stored = database.contentReferenceDao().getAllContentReferences();
		io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
		// There is no mapping step here, unlike the other fetch methods.
		io.reactivex.Maybe subscribed = stored.f(workScheduler);
		io.reactivex.Scheduler resultScheduler = io.reactivex.schedulers.Schedulers.computation();
		workList.add(subscribed.d(resultScheduler).g());
		androidx.fragment.app.e fetcher = new androidx.fragment.app.e(2, this, baseUrl);
		io.reactivex.Observable fetched = io.reactivex.Observable.create(fetcher);
		fetched.n(workScheduler).i(resultScheduler);
		workList.add(fetched);

		// Subscribed without the n(workScheduler) and j(resultScheduler) calls that the other
		// fetch methods chain here.
		io.reactivex.Observable.e(workList).c(new io.reactivex.Observer() {
			@Override
			public void a(io.reactivex.disposables.Disposable disposable) {
			}

			@Override
			public void b(Object value) {
				List list = (List) value;
				// Non-null lists go to result.b without the result.p() check that guards onError.
				if (list != null) {
					result.b(list);
				}
			}

			@Override
			public void onComplete() {
				result.onComplete();
			}

			@Override
			public void onError(Throwable e) {
				if (result.p())
					result.onError(e);
			}
		});

		return result;
	}
}
