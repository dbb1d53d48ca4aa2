/*
 * Source for season statistics. When connected, it completes at once if shouldFetch is false and
 * the repository counter is not 1. Otherwise it requests the stats from the API on an IO thread
 * and hands results to SeasonStatsConsumer and failures to FeedErrorReporter, both bound to this
 * emitter. When offline, it clears the fetch time for the id and reports not_connected through
 * Analytics.emitError, unless the emitter is disposed.
 */
package app.feed3;

import listeners.Analytics;

import callaza.FirebaseHolder;

import api.ApiService;
import apiclient.ApiProvider;

public final class FeedSubscriber
    implements io.reactivex.ObservableOnSubscribe {

    public final SeasonStatsRepository repository;
    public final String id;
    public final String playerId;
    public final String feedId;

    public FeedSubscriber (SeasonStatsRepository seasonStatsRepository, String id, String playerId,String feedId) {
        this.repository = seasonStatsRepository;
        this.id = id;
        this.playerId = playerId;
        this.feedId = feedId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        boolean conntected = FirebaseHolder.isConnected(this.repository.context);
        if (conntected) {
        // A fetch still goes ahead when shouldFetch says no but the counter, read under the
        // repository lock, equals 1.
        if ( !this.repository.shouldFetch(this.id) ) {
            Integer counter;
            synchronized (this.repository.lock) {
                counter = this.repository.counter;
            }
            if (counter.intValue() != 1) {
                ((io.reactivex.ObservableEmitter) emitter).onComplete();
                return;
            }
        }
        ApiService service = (ApiService) new ApiProvider(this.repository.context).createService(null);
        io.reactivex.Observable observable
                = service.getSeasonStats(this.repository.primaryKey, this.playerId, this.feedId, "yes");
        observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // The request is made on the IO scheduler and results are delivered on the computation
        // scheduler, so the consumer runs off the calling thread.
        observable = observable.observeOn(io.reactivex.schedulers.Schedulers.computation());
        io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
        SeasonStatsConsumer consumer = new SeasonStatsConsumer(this.repository, createEmitter,this.playerId, this.feedId);
        FeedErrorReporter errorReporter = new FeedErrorReporter(createEmitter);
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The completion action does nothing, so the outer emitter completes only when the
        // consumer or the error reporter ends it.
        observable.subscribe(new observers.CallbackObserver<>(consumer, errorReporter, onComplete));

        } else {
            // The recorded fetch time for id is cleared before the not_connected error is
            // signalled.
            this.repository.clearFetchTime(this.id);

            io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
            if (createEmitter.isDisposed()) {
                return;
            }

            String type = "not_connected";
            Analytics.emitError(type, createEmitter);
        }


    }
}
