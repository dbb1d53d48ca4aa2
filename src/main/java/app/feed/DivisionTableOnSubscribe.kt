/*
 * Starts the league fetch when an observer subscribes. The owner's local store loads leagues for
 * this tournament on the IO scheduler and delivers them on the main scheduler. Each LeagueFeed
 * goes to a LeagueFeedHandler and any error goes to a SubscriptionErrorHandler, and both write to
 * the same emitter.
 */
package app.feed

import app.content.PredictionRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import app.fensatro.model.ItemListUpdate
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import schedulers.SchedulerProvider

class DivisionTableOnSubscribe(
    private val owner: PredictionRepository, private val tournamentId: String,
    private val upComing: Boolean,
) : ObservableOnSubscribe<ItemListUpdate.ListedItemsUpdate> {
    override fun subscribe(emitter: ObservableEmitter<ItemListUpdate.ListedItemsUpdate>) {
        // The subscription is stored on the owner, replacing whatever it held; if fetchLeagues
        // returns null, the safe calls store null and the emitter is never signalled.
        owner.disposable = owner.localStore.fetchLeagues(tournamentId, upComing)
            ?.subscribeOn(SchedulerProvider.ioScheduler)
            ?.observeOn(SchedulerProvider.mainScheduler)
            ?.subscribe(
                LeagueFeedHandler(
                    emitter,
                    tournamentId,
                    owner,
                    upComing
                ).let { handler -> Consumer<LeagueFeed> { handler(it) } },
                SubscriptionErrorHandler(emitter).let { handler -> Consumer<Throwable> { handler(it) } }
            )
    }
}
