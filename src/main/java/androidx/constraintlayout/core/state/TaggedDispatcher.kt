package androidx.constraintlayout.core.state

import analytics.SessionTracker

import android.content.Intent
import android.view.Display

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import androidx.paging.PositionalDataSource
import androidx.room.rxjava3.RxRoom

import callbacks.Callback

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kaltura.playkit.h_2
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import datasource.FeedDataSource

import dialogs.ConfirmDialog

import dispatch.EventSender

import functions.Mapper

import io.reactivex.m_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import media.SourceHolder

import navigation.PromptCoordinator

import observable.EmitterSource

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed

import player.PlaybackEvents
import player.PlaybackQueue

import reactive.ResultSource

import repository.FixturesRepository
import repository.ListRepository
import app.feed3.MerchandiseRepository

import selection.SelectionParameters

import timing.SessionTimer

import tracking.EventStore

import uk.co.wellera.ui.notifications.NotificationBoardActivity
import uk.co.wellera.ui.notifications.NotificationPromptActivity
import uk.co.wellera.ui.notifications.NotificationsNotGrantedActivity
import uk.co.wellera.ui.singlesignon.CodeVerificationActivity
import uk.co.wellera.ui.ticketing.tickets.TicketsActivity

import util.Listeners
import util.Logger

import video.FrameReleaseHelper

/**
 * Shared implementation of several small callbacks; [a] selects which body runs and [c] is the captured target.
 */
class a_2(@JvmField val c: Any?, @JvmField val a: Int) : Interpolator, CancellationSignal.OnCancelListener,
    Function<Any?, Any?>, Callback, AdyenTextInputEditText.a_2, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, PlaybackQueue.Callback, Listeners.Event<PlaybackEvents.Listener>,
    FrameReleaseHelper.DisplayHelper.Listener, com.kaltura.playkit.c.b_2, SourceHolder.Listener,
    SessionTimer.FinishListener, OnFailureListener, Mapper<Any?, Any?>, ActivityResultCallback<Any?>,
    ConfirmDialog.Listener {

    /**
     * Dispatches on a. Codes 16, 17 and the default record a hash as a side effect and return the
     * input unchanged, so the call can sit in a mapping chain without altering the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = when (a) {
        2 -> PositionalDataSource.d(c as Function<Any?, Any?>, input as List<Any?>)
        3 -> RxRoom.d(c as ResultSource, input)
        // The key is read before the lock is taken. When it was null, currentKey is read again
        // under the lock, so a key set in the meantime is used.
        16 -> {
            val repository = c as ListRepository
            val list = input as List<*>
            val key = repository.currentKey
            val hash = ListRepository.hashOf(list)
            synchronized(repository.lock) {
                if (key != null) {
                    repository.hashes.put(key, hash)
                } else {
                    repository.hashes.put(repository.currentKey, hash)
                }
                // The list is returned as is. Only the hash map changes.
                list
            }
        }
        17 -> {
            val repository = c as FixturesRepository
            val feed = input as FixtureListFeed
            // The hash is computed outside the lock. Only the store into feedHash happens under
            // repository.lock.
            val hash: Int? = feed.hashCode()
            synchronized(repository.lock) {
                repository.feedHash = hash
                feed
            }
        }
        else -> {
            val dataSource: FeedDataSource = c as MerchandiseRepository
            val feed = input as MerchandiseFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.lock) {
                dataSource.feedHash = hash
                feed
            }
        }
    }

    override fun b() {
        val activity = c as CodeVerificationActivity
        activity.loadingDialog?.dismiss()
    }

    override fun c(display: Display?) {
        val helper = c as FrameReleaseHelper
        val offset: Long
        if (display != null) {
            // At 60 Hz, 1e9 / 60 gives 16,666,666 ns per vsync.
            helper.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // The offset is 80% of the vsync duration, so 16,666,666 ns gives 13,333,332 ns.
            // Multiplying before dividing keeps integer precision.
            offset = helper.vsyncDurationNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Marks both values as unset
            offset = -9223372036854775807L
            helper.vsyncDurationNs = -9223372036854775807L
        }
        helper.vsyncOffsetNs = offset
    }

    override fun d(event: h_2) {
        (c as com.kaltura.playkit.b_2).b(event)
    }

    override fun execute(): Any? {
        return WorkInitializer.a(c as WorkInitializer)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.f(c as String, v)
    }

    override fun invoke(listener: PlaybackEvents.Listener) {
        when (a) {
            9 -> {
                val parameters = c as SelectionParameters
                listener.onSelectionParametersChanged(parameters)
            }
            else -> {
                val list = c as List<*>
                listener.onListChanged(list)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (a) {
            19 -> {
                val activity = c as NotificationPromptActivity
                val granted = result as Boolean?
                activity.finish()
                // A true result opens the board screen and false opens the not-granted screen. The
                // instance is used only for its class to build the intent.
                val target: AppCompatActivity = if (granted!!) NotificationBoardActivity()
                else NotificationsNotGrantedActivity()
                val intent = Intent(activity, target.javaClass)
                intent.putExtra("fade_in", false)
                activity.startActivity(intent)
                // The coordinator is notified only after the next screen has been started. A null
                // callback is skipped.
                PromptCoordinator.promptCallback?.onPromptClosed()
            }
            else -> {
                val activity = c as TicketsActivity
                val activityResult = result as ActivityResult
                // The ticket list is refreshed whatever the result code is.
                activity.ticketsController?.refresh(true)
            }
        }
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(c as SpecialEffectsController.Operation)
    }

    override fun onFailure(e: Exception) {
        // A failure is reported as a false value through next, not as an error.
        val emit = c as m_2
        (emit as EmitterSource.Emitter).next(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFinish() {
        val tracker = c as SessionTracker
        // Pending events are flushed only when the timer has a callback. The timer restart and the
        // new session below happen in either case.
        if (tracker.sessionTimer.callback != null) {
            val events: HashMap<String, CcaEventData>
            val size: Int
            // Only the size is read under the lock. Iteration runs over a copy, so entries can be
            // removed from the live map inside the loop.
            synchronized(EventStore.lock) {
                events = EventStore.events
                size = events.size
            }
            if (size > 0) {
                val snapshot = events.clone() as HashMap<String, CcaEventData>
                for (key in snapshot.keys) {
                    val lock = EventStore.lock
                    synchronized(lock) {
                        val current = EventStore.events
                        // Each key is checked again under the lock because it may have been
                        // removed since the copy was made.
                        if (current.containsKey(key)) {
                            // Timing is stopped before the event is sent. Removal comes after the
                            // send, so a key is sent at most once by this loop.
                            current[key]!!.stopEventAtClosureSessiontime()
                            val data = current[key]!!
                            // The monitor is already held, so re-entering it here does not block.
                            synchronized(lock) {
                                EventSender.instance?.send(data)
                            }
                            current.remove(key)
                        }
                    }
                }
            }
        }
        tracker.sessionTimer.restart()
        // startSession runs on GlobalScope and is not tied to the tracker's lifetime.
        GlobalScope.launch { tracker.startSession() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.h(c as Task<Any?>, task)
    }
}
