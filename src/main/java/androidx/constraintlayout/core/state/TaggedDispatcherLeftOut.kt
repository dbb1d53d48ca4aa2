package androidx.constraintlayout.core.state

import analytics.SessionTracker

import android.view.Display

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
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kaltura.playkit.h_2
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import dialogs.ConfirmDialog

import dispatch.EventSender

import functions.Mapper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import media.SourceHolder

import player.PlaybackEvents
import player.PlaybackQueue

import reactive.ResultSource

import selection.SelectionParameters

import timing.SessionTimer

import tracking.EventStore

import uk.co.wellera.ui.singlesignon.CodeVerificationActivity

import util.Listeners
import util.Logger

import video.FrameReleaseHelper

/**
 * Left out of the build: the cases of TaggedDispatcher (TaggedDispatcher.kt, an R8 merge of many small callbacks) that are a
 * library's own lambda or need classes that no registry serves. apply 2 and 3 are paging's and room-rxjava3's
 * mappers (room-rxjava3 is not served; reactive.ResultSource exists nowhere), execute is datatransport's
 * WorkInitializer step, getInterpolation is Transition's, onCancel is fragment's SpecialEffectsController and then
 * is Firebase Remote Config's continuation; c, d and invoke are player listeners (ExoPlayer's FrameReleaseHelper,
 * Kaltura's playkit, player.PlaybackEvents), which the tree does not have. b dismisses CodeVerificationActivity's
 * loadingDialog: the screen (written here) shows its progress in its layout and has no loading dialog, and its
 * interfaces (callbacks.Callback, dialogs.ConfirmDialog.Listener) exist nowhere. onFinish is the analytics
 * session timer's end: analytics.SessionTracker, timing.SessionTimer, tracking.EventStore and
 * dispatch.EventSender exist nowhere. TaggedDispatcher keeps the feed-hash mappers, the failure listener and the activity
 * results.
 */
class TaggedDispatcherLeftOut(@JvmField val target: Any?, @JvmField val tag: Int) : Interpolator, CancellationSignal.OnCancelListener,
    Function<Any?, Any?>, Callback, AdyenTextInputEditText.a_2, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, PlaybackQueue.Callback, Listeners.Event<PlaybackEvents.Listener>,
    FrameReleaseHelper.DisplayHelper.Listener, com.kaltura.playkit.c.b_2, SourceHolder.Listener,
    SessionTimer.FinishListener, Mapper<Any?, Any?>, ConfirmDialog.Listener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = when (tag) {
        2 -> PositionalDataSource.d(target as Function<Any?, Any?>, input as List<Any?>)
        3 -> RxRoom.d(target as ResultSource, input)
        // 16, 17 and the rest are the feed-hash mappers, built in TaggedDispatcher.
        else -> TaggedDispatcher(target, tag).apply(input!!)
    }

    override fun b() {
        val activity = target as CodeVerificationActivity
        activity.loadingDialog?.dismiss()
    }

    override fun c(display: Display?) {
        val helper = target as FrameReleaseHelper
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
        (target as com.kaltura.playkit.b_2).b(event)
    }

    override fun execute(): Any? {
        return WorkInitializer.a(target as WorkInitializer)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.f(target as String, v)
    }

    override fun invoke(listener: PlaybackEvents.Listener) {
        when (tag) {
            9 -> {
                val parameters = target as SelectionParameters
                listener.onSelectionParametersChanged(parameters)
            }
            else -> {
                val list = target as List<*>
                listener.onListChanged(list)
            }
        }
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFinish() {
        val tracker = target as SessionTracker
        // Pending events are flushed only when the timer has a callback. The timer restart and the
        // new session below happen in either case.
        if (tracker.sessionTimer.callback != null) {
            val events: HashMap<String, CcaEventData>
            val size: Int
            // The copy and its size are taken under the lock. Iteration runs over a copy, so entries can be
            // removed from the live map inside the loop.
            synchronized(EventStore.lock) {
                events = EventStore.events.clone() as HashMap<String, CcaEventData>
                size = events.size
            }
            if (size > 0) {
                val snapshot = events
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
        return FirebaseRemoteConfig.h(target as Task<Any?>, task)
    }
}
