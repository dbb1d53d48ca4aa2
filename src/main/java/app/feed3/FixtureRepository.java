package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.observable.ObservableCreate;
import subjects.ResultCallback;
import schedulers.SchedulerProvider;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Responsible for the management of fixture/result pojos, and their
 * delivery to the front-end.
 */
public final class FixtureRepository extends app.fensatro.profile.FixtureRepository {

    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    public static volatile FixtureRepository instance;

    private static final String feedUrl = "734";

    public final Object lock = new Object();

    public Integer version = 1;

    /**
     * The key each stored match is kept under (its external id), by each id it is known by (its
     * external, fensatro and legacy ids); filled by FixtureListObserver, read under lock.
     */
    public final HashMap<String, String> matchIdsByEventId = new HashMap<>();

    public final ClubDatabase database;

    public final ResultCallback<FixtureListFeed> feedLiveData;

    /**
     * Static accessor to return the singleton-managed instance
     * of the repository.
     *
     * @param context The calling component should pass in the application context, so as not to leak an Activity.
     * @return The singleton-managed instance of our repository.
     */
    public static FixtureRepository getInstance(Context context) {

        // The outer test skips the lock once the repository exists. The inner test stops a thread
        // that waited on the lock from building a second one.
        if (instance == null) {

            synchronized (FixtureRepository.class) {

                if (instance == null) {
                    instance = new FixtureRepository(context);
                }
            }
        }

        return instance;
    }


    /**
     * Creates the repo to return fixture data.
     */
    public FixtureRepository(Context context) {

        // The superclass gets the same context first, because Java requires super() before any
        // field is set.
        super(context);
        database = ClubDatabase.getInstance(context);

        feedLiveData = new ResultCallback<>();
    }


    /**
     * Refreshes the collection of fixtures from the data store and
     * the network.
     */
    @SuppressLint("CheckResult")
    public final synchronized void refreshFixtures() {

        List sources = new ArrayList<>(0);

        sources.clear();

        // get existing fixtures from the data store
        io.reactivex.Maybe stored = new MaybeMap<>(database.fixtureDao().getAllFixtureLists().subscribeOn(SchedulerProvider.subscribeScheduler), new androidx.constraintlayout.core.state.TaggedDispatcher(this, 17));
        // The stored source is added to the list before the network source.
        sources.add(stored.observeOn(SchedulerProvider.computation).toObservable());

        // load updated fixture data from network too
        io.reactivex.Observable network = new ObservableCreate<>(new ContentFetcher(this, getFeedName() + feedUrl, feedUrl, 1));
        network.subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation);
        // The network source is keyed by feedName with feedUrl appended, and feedUrl is passed
        // again as its own argument.
        sources.add(network);

        // Both sources report to a FixtureListObserver holding this repository. The method is
        // synchronized, so concurrent refreshes build their source lists one at a time.
        io.reactivex.Observable.mergeDelayError(sources).subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation).subscribe(new FixtureListObserver(this));
    }
}
