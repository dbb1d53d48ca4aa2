/*
 * Produces the poll list for one team. With no connection, it reports a "not_connected" error
 * through Analytics, unless the emitter is disposed. When connected but shouldFetch says no, it
 * completes at once. Otherwise it calls fetchPolls for the team and sends the results to
 * PollListConsumer and the failures to PollListErrorHandler, both of which hold the same emitter.
 */
package app.feed3

import android.content.Context
import app.network2.ResponseListener
import observers.CallbackObserver
import schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import listeners.Analytics
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import callaza.FirebaseHolder
import clubapi.ClubApiRequest
import data.api.EnvironmentApiClient

class PollListOnSubscribe(private val owner: PollManager, private val contentId: String, private val teamId: String) :
    ObservableOnSubscribe<List<PollEntity>> {
    /**
     * This is always null, so createService is given a null listener.
     */
    private val responseListener: ResponseListener? = null
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<List<PollEntity>>) {
        val context: Context = owner.context
        if(FirebaseHolder.isConnected(context)){
            if(owner.shouldFetch(contentId)){
                val api: ClubApiRequest = EnvironmentApiClient(context)
                    .createService(responseListener) as ClubApiRequest
                // The API may return null, and this branch only subscribes when it does not.
                val polls: Observable<List<PollEntity>>? = api.fetchPolls(teamId)
                if(polls != null) {
                    val scheduledPolls: Observable<List<PollEntity>> =
                        polls.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)
                    val consumer = PollListConsumer(emitter, owner)
                    val onNextConsumer = Consumer<List<PollEntity>>(consumer)
                    val errorHandler = PollListErrorHandler(emitter)
                    val errorConsumer = Consumer<Throwable>(errorHandler)
                    // Completion of the API stream does nothing here, so the emitter is reached
                    // only through the consumer and the error handler.
                    val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    scheduledPolls.subscribe(CallbackObserver(onNextConsumer, errorConsumer, onComplete))
                }
            }
            else{
                emitter.onComplete()
            }
        }
        else{
            if(!emitter.isDisposed){
                Analytics.emitError("not_connected", emitter)
            }
        }
    }
}
