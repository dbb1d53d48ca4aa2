/*
 * Runs one throttled network fetch of stats for a match each time its Observable is subscribed.
 * When offline, it clears the throttle key and reports not_connected. When online, it checks
 * owner.shouldFetch and owner.state to decide whether to call the API. It then hands the response
 * to FeedConsumer and failures to an ErrorHandler at stage 0.
 */
package app.fensatro.profile;

import api.ApiService;
import listeners.Analytics;
import callaza.FirebaseHolder;

public final class StatsFetchOnSubscribe implements io.reactivex.ObservableOnSubscribe {

    public final String cacheKey;
    public final String liveFlag;
    public final String matchId;
    public final StatsCache owner;

    public StatsFetchOnSubscribe(StatsCache owner, String cacheKey, String matchId, String liveFlag) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.matchId = matchId;
        this.liveFlag = liveFlag;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter em)
             {
        StatsCache owner = this.owner;
        String cacheKey = this.cacheKey;
        String matchId = this.matchId;
        String liveFlag = this.liveFlag;
        // Clearing the fetch time means the first request after the connection returns is not held
        // back by an earlier attempt.
        if (!(FirebaseHolder.isConnected(owner.context))) {
            owner.clearFetchTime(cacheKey);
            io.reactivex.ObservableEmitter sink = (io.reactivex.ObservableEmitter) em;
            if (!((io.reactivex.ObservableEmitter) sink).isDisposed())
                Analytics.emitError("not_connected", (io.reactivex.ObservableEmitter) sink);
        }
        else {
            // false here means a fetch for this key was allowed less than 12 s ago; the request
            // still goes ahead only while state is 1. When shouldFetch returns true, it has
            // already recorded the new time.
            if (!owner.shouldFetch(cacheKey)) {
                Integer state;
                synchronized (owner.liveLock) {
                    state = owner.state;
                }
                // state starts at 1 in StatsCache; a null value would throw when unboxed here.
                if (state.intValue() != 1) {
                    ((io.reactivex.ObservableEmitter) em).onComplete();
                    return;
                }
            }
            // create the network call and pass its result on to the emitter
            ApiService client = (ApiService) owner.apiProvider.createService(null);
            io.reactivex.Observable obs = client.getStats(owner.sportKey, matchId, liveFlag)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());
            io.reactivex.ObservableEmitter sink = (io.reactivex.ObservableEmitter) em;
            FeedConsumer consumer = new FeedConsumer(0, sink, matchId, owner);
            ErrorHandler errorHandler = new ErrorHandler(sink, 0);
            // Completion of the network Observable triggers no action of its own here.
            io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            obs.subscribe(new observers.CallbackObserver<>(consumer, errorHandler, onComplete));
        } // else

    } // subscribe()

} // class StatsFetchOnSubscribe
