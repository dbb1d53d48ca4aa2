package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.observable.ObservableCreate;
import app.fensatro.profile.NewsCache;
import app.videofeed.ContentSource;
import io.reactivex.internal.operators.maybe.MaybeMap;
import subjects.ResultCallback;
import schedulers.SchedulerProvider;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * News feed repository, which fetches data from network and/or
 * cache.
 */
public final class NewsRepository extends NewsCache {

    public static volatile NewsRepository instance;

    public final ClubDatabase database;

    /**
     * Singleton access point for this repository.
     *
     * @param context The caller should supply the application context.
     * @return the initialised repository.
     */
    public static NewsRepository getInstance(Context context) {

        // This is the same double-checked creation as FixtureRepository. The inner test stops a
        // thread that waited on the lock from building a second repository.
        if (instance == null) {

            synchronized (NewsRepository.class) {

                if (instance == null) {
                    instance = new NewsRepository(context);
                }
            }
        }

        return instance;
    }


    /**
     * @param context The caller should supply the application context.
     */
    public NewsRepository(Context context) {

        super(context);
        database = ClubDatabase.getInstance(context);
    }


    /**
     * A new callback is returned at once on every call. Values reach it later, from the subscriber
     * below.
     */
    @SuppressLint("CheckResult")
    public final synchronized ResultCallback<List<NewsCategoryFeed>> loadCategories() {

        final ResultCallback<List<NewsCategoryFeed>> callback = new ResultCallback<>();

        List sources = new ArrayList<>(0);

        sources.clear();

        // get existing categories from the data store
        io.reactivex.Maybe stored = new MaybeMap<>(database.newsDao().getAllCategories().subscribeOn(SchedulerProvider.subscribeScheduler), new NewsCategoryMapper(this, 1));
        // The stored source goes into the list before the network source.
        sources.add(stored.observeOn(SchedulerProvider.computation).toObservable());

        // load updated data from the network too: online and due, the categories are fetched,
        // their items stamped with the category ids, stored and emitted; offline, the key is
        // cleared and "not_connected" reported
        final String categoriesKey = latestContentKey;
        io.reactivex.Observable network = new ObservableCreate<>(emitter -> {
            if (util.NetworkUtils.isNetworkAvailable(context)) {
                if (shouldFetch(categoriesKey)) {
                    ((fensatro.FensatroRequest) new data.api.DefaultApiClient(context).createService(null)).fetchCategories()
                            .subscribeOn(SchedulerProvider.subscribeScheduler)
                            .map(new NewsCategoryMapper(this, 1))
                            .observeOn(SchedulerProvider.computation)
                            .subscribe(new observers.CallbackObserver<>(new NewsResultHandler(this, emitter, 1),
                                    new FeedErrorHandler(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                } else {
                    emitter.onComplete();
                }
            } else {
                clearFetchTime(categoriesKey);
                if (!emitter.isDisposed()) {
                    listeners.Analytics.emitError("not_connected", emitter);
                }
            }
        });
        network.subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation);
        sources.add(network);

        io.reactivex.Observable.mergeDelayError(sources).subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation).subscribe(new io.reactivex.Observer() {

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public final void onNext(Object o) {

                        // Each emission must be a List, or this cast throws ClassCastException.
                        List feeds = (List) o;

                        // do nothing when no data present
                        if (feeds != null && feeds.size() > 0) {

                            // cache each category by its id
                            for (int i = 0; i < feeds.size(); i++) {

                                // Every element must be a NewsCategoryFeed for this cast to
                                // succeed.
                                NewsCategoryFeed feed = (NewsCategoryFeed) feeds.get(i);
                                String id = feed.getId();

                                // Writes hold newsLock, so they don't interleave with other code
                                // that takes the same lock around newsFeeds.
                                synchronized (newsLock) {
                                    // A repeated id replaces the earlier entry in the cache.
                                    newsFeeds.put(id, feed);
                                }
                            }

                            // The whole list is passed on, once per non-empty emission. A null or
                            // empty list gives observers nothing.
                            callback.onNext(feeds);
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {

                        // Errors are passed on only while the callback has observers. With none,
                        // the error is dropped.
                        if (callback.hasObservers()) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public final void onComplete() {
                        // Completion is forwarded even when nothing observes the callback, unlike
                        // errors.
                        callback.onComplete();
                    }
                });

        return callback;
    }


    /**
     * Keeps one callback per category id in fullListFeeds. Repeat calls for an id return the same
     * callback, and each call still starts fresh loads into it.
     */
    @SuppressLint("CheckResult")
    public final synchronized ResultCallback<NewsCategoryFullListFeed> loadCategoryDetail(final String categoryId) {

        ResultCallback<NewsCategoryFullListFeed> callback;

        // Feed may already exist
        if (fullListFeeds.containsKey(categoryId)) {
            // Reusing the callback lets earlier callers for this id see the new data too.
            callback = fullListFeeds.get(categoryId);
        }

        // otherwise its new
        else {

            callback = new ResultCallback<>();
            // Registered before loading starts, so later calls for this id find and share it.
            fullListFeeds.put(categoryId, callback);
        }


        List sources = new ArrayList<>(0);

        sources.clear();

        // get existing category details from the data store
        io.reactivex.Maybe stored = new MaybeMap<>(database.newsDao().getCategoryFullListById(categoryId).subscribeOn(SchedulerProvider.subscribeScheduler), new androidx.core.view.inputmethod.TaggedDispatcher(this, 11));
        sources.add(stored.observeOn(SchedulerProvider.computation).toObservable());

        // load updated data from the network too
        io.reactivex.Observable network = new ObservableCreate<>(new ContentSource(this, fullContentKey + categoryId, categoryId, 2));
        network.subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation);
        sources.add(network);

        io.reactivex.Observable.concat(sources).subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation).subscribe(new io.reactivex.Observer() {

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public final void onNext(Object o) {

                        NewsCategoryFullListFeed feed = (NewsCategoryFullListFeed) o;

                        if (feed != null) {

                            String id = feed.getId();

                            synchronized (newsLock) {
                                // Full lists go into the same newsFeeds map that loadCategories
                                // fills, so one replaces a category summary with the same id.
                                newsFeeds.put(id, feed);
                            }
                        }

                        // The callback gets the value even when it is null, although only non-null
                        // feeds are cached.
                        callback.onNext(feed);
                    }

                    // Neither errors nor completion reach the shared callback, so it can keep
                    // taking values from later calls for this id.
                    @Override
                    public final void onError(Throwable e) {

                    }

                    @Override
                    public final void onComplete() {

                    }
                });

        return callback;
    }


    /**
     * Returns a long form news feed item, given its path.
     *
     * @param path The news item path.
     * @return The item callback result.
     */
    @SuppressLint("CheckResult")
    public final synchronized ResultCallback<NewsFeed> loadNewsItem(final String path) {

        // Each call gets its own callback. The path must be non-null, because its hashCode is
        // taken below.
        final ResultCallback<NewsFeed> callback = new ResultCallback<>();

        List sources = new ArrayList<>(0);

        sources.clear();

        // get the existing item from the data store
        io.reactivex.Maybe stored = new MaybeMap<>(database.newsDao().getNewsById(path).subscribeOn(SchedulerProvider.subscribeScheduler), new NewsCategoryMapper(this, 0));
        sources.add(stored.observeOn(SchedulerProvider.computation).toObservable());

        // load updated data from the network too
        io.reactivex.Observable network = new ObservableCreate<>(new ContentFetcher(this, newsContentKey + path.hashCode(), path, 2));
        network.subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.computation);
        // The network key ends in path.hashCode(), so "ab" gives newsContentKey + "3105"
        // (97*31+98). Different paths can share a hash and so a key.
        sources.add(network);

        // Delivery goes through NewsObserver, which drops null items and items sent while nobody
        // observes; it is on the observe (main) thread, so a caller there that observes the
        // returned callback at once listens before anything is sent.
        io.reactivex.Observable.concat(sources).subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.observeScheduler).subscribe(new NewsObserver(callback));

        return callback;
    }
}
