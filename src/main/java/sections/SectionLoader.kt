package sections

import app.content.ClubDataManager
import app.fensatro.profile.FeedConsumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed

/**
 * A section of the match overview. Kind 1 is the line-ups button: the match's stats feed is read
 * and, when it carries line-ups, one line-up button row (code 27, titled with the match id) is
 * emitted. The source always completes; a failed read just leaves the section out.
 */
class SectionLoader(private val kind: Int, private val controller: ClubDataManager, private val matchId: String?) :
    ObservableOnSubscribe<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val id = matchId
        if (kind != 1 || id == null) {
            emitter.onComplete()
            return
        }
        val list = ArrayList<Any>(0)
        val stats = controller.settingsStore
        val feed = synchronized(stats) { stats.fetchStats(id) }
        feed.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).firstElement().subscribe(
            Consumer<StatsFeed> { FeedConsumer(list, id, emitter, 1).accept(it.liveData?.lineUp) },
            Consumer<Throwable> { emitter.onComplete() },
            io.reactivex.functions.Action { emitter.onComplete() })
    }
}
