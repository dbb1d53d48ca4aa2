package app.feed3;

import listeners.Analytics;

import callaza.FirebaseHolder;

import api.ApiService;
import apiclient.ApiProvider;

public final class FeedSubscriber
    implements io.reactivex.n_2 {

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
    public final void subscribe(io.reactivex.m_2 emitter) {
        // When offline, handleOffline runs and then "not_connected" is emitted, unless h() is
        // true.
        boolean conntected = FirebaseHolder.isConnected(this.repository.context);
        if (conntected) {
        // While the data needs no refresh, the network is skipped and the stream completes empty,
        // unless counter is exactly 1.
        if ( !this.repository.needsRefresh(this.id) ) {
            Integer counter;
            synchronized (this.repository.counterLock) {
                counter = this.repository.counter;
            }
            if (counter.intValue() != 1) {
                ((q4.c.a_2) emitter).a();
                return;
            }
        }
        ApiService service = (ApiService) new ApiProvider(this.repository.context).createService(null);
        io.reactivex.l_2 observable
                = service.getSeasonStats(this.repository.primaryKey, this.playerId, this.feedId, "yes");
        observable = observable.n(t5.a_2.c);
        observable = observable.i(t5.a_2.b);
        q4.c.a_2 createEmitter = (q4.c.a_2) emitter;
        SeasonStatsConsumer consumer = new SeasonStatsConsumer(this.repository, createEmitter,this.playerId, this.feedId);
        FeedErrorReporter errorReporter = new FeedErrorReporter(createEmitter);
        l4.a_2.a_3 onComplete = l4.a_2.c;
        // Results go to SeasonStatsConsumer and errors to FeedErrorReporter. Both hold the same
        // emitter, so they end the stream.
        observable.c(new n4.h_2<>(consumer, errorReporter, onComplete));

        } else {
            // Offline handling runs before the error is emitted.
            this.repository.handleOffline(this.id);

            q4.c.a_2 createEmitter = (q4.c.a_2) emitter;
            if (createEmitter.h()) {
                return;
            }

            String type = "not_connected";
            Analytics.emitError(type, createEmitter);
        }


    }
}
