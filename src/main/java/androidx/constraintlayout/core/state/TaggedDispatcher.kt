/*
 * Routes three callback interfaces into one class, and the integer tag fixed at construction picks
 * the branch. The RxJava mapping function records a feed's hash on a repository under that
 * repository's lock and passes the feed on. The activity-result callback handles either a
 * notification-permission answer or a tickets refresh, and the task failure listener pushes false
 * into an emitter. Each branch casts the untyped target to its own type, so a tag paired with the
 * wrong target fails with ClassCastException when the callback runs.
 */
package androidx.constraintlayout.core.state

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity

import app.feed3.EventTimelineRepository
import app.feed3.FixtureRepository
import app.feed3.MerchandiseRepository

import app.fensatro.profile.MerchandiseCache

import com.google.android.gms.tasks.OnFailureListener

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function

import navigation.PromptCoordinator

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed

import uk.co.wellera.ui.notifications.NotificationBoardActivity
import uk.co.wellera.ui.notifications.NotificationPromptActivity
import uk.co.wellera.ui.notifications.NotificationsNotGrantedActivity
import uk.co.wellera.ui.ticketing.tickets.TicketsActivity

/**
 * Shared implementation of several small callbacks; [tag] selects which body runs and [target] is the captured target.
 * The cases that are a library's own lambda or need classes no registry serves are in TaggedDispatcherLeftOut.kt.
 */
class TaggedDispatcher(@JvmField val target: Any?, @JvmField val tag: Int) : OnFailureListener, Function<Any?, Any?>,
    ActivityResultCallback<Any?> {

    /**
     * Dispatches on tag. Codes 16, 17 and the default record a hash as a side effect and return the
     * input unchanged, so the call can sit in a mapping chain without altering the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? = when (tag) {
        // Hashes the whole event timeline list with computeHash rather than hashCode, then stores
        // the hash in the versions map under the repository's list key.
        16 -> {
            val repository = target as EventTimelineRepository
            val list = input as List<*>
            val key = repository.listKey
            val hash = EventTimelineRepository.computeHash(list as List<EventTimelineFeed>)
            synchronized(repository.lock) {
                // The key was read before taking the lock, so when it is null, listKey is read
                // again inside the lock and a key set in the meantime is used instead.
                if (key != null) {
                    repository.versions.put(key, hash)
                } else {
                    repository.versions.put(repository.listKey, hash)
                }
                list
            }
        }
        17 -> {
            val repository = target as FixtureRepository
            val feed = input as FixtureListFeed
            // The hash is boxed into Int? to match the version field, and the feed is returned
            // from inside the synchronized block, so the value moves on only after the version is
            // stored.
            val hash: Int? = feed.hashCode()
            synchronized(repository.lock) {
                repository.version = hash
                feed
            }
        }
        else -> {
            // The target is cast to MerchandiseRepository but held as MerchandiseCache, so lock
            // and version are resolved through that type.
            val dataSource: MerchandiseCache = target as MerchandiseRepository
            val feed = input as MerchandiseFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.lock) {
                dataSource.version = hash
                feed
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (tag) {
            // The prompt closes first and only then opens the board screen or the not-granted
            // screen, depending on the Boolean result.
            19 -> {
                val activity = target as NotificationPromptActivity
                val granted = result as Boolean?
                activity.finish()
                // A null result throws at the !! check, after finish but before any new screen
                // opens; the activity instance is built only to supply its class to the Intent.
                val target: AppCompatActivity = if (granted!!) NotificationBoardActivity()
                else NotificationsNotGrantedActivity()
                val intent = Intent(activity, target.javaClass)
                intent.putExtra("fade_in", false)
                activity.startActivity(intent)
                // The coordinator's callback is optional, and with none registered nothing is
                // notified.
                PromptCoordinator.promptCallback?.onPromptClosed()
            }
            else -> {
                val activity = target as TicketsActivity
                val activityResult = result as ActivityResult
                // The result contents are not inspected, and tickets reload with false only when
                // the controller is present.
                activity.ticketsController?.loadTickets(false)
            }
        }
    }

    override fun onFailure(e: Exception) {
        val emit = target as ObservableEmitter<Any?>
        // Only a false value is emitted; the emitter is neither completed nor errored here, so
        // subscribers see the failure as an ordinary item.
        emit.onNext(false)
    }
}
