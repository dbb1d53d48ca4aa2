package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollListConsumer(

    val emitter: io.reactivex.ObservableEmitter<List<PollEntity>>,
    val pollManager: PollManager,

) : (Any?) -> Unit {
    /**
     * A null list gives only emitter.onComplete(). For a non-null list the thread is started before
     * emitting, and the emission does not wait for it.
     */
    override fun invoke(arg0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val pollEntity = arg0 as List<PollEntity>?
        pollEntity?.let { instance ->
            // The polls are stored on their own thread; the list is emitted without waiting.
            Thread { pollManager.database.pollDao().insertPollEntities(instance) }
                .start()
            emitter.onNext(instance)
        }
        emitter.onComplete()
    }
}
