package androidx.core.view.inputmethod

import android.os.Bundle
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.room.rxjava3.RxRoom

import audio.AudioSettings

import cache.CacheFiller

import callbacks.Callback

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dialogs.ConfirmDialog

import download.FetchManager
import download.SingleFileFetcher

import extractor.BinarySeeker
import extractor.StreamInfo

import functions.Mapper

import loading.FetchLoop

import player.OutputInfo
import player.PlaybackEngine
import player.PlaybackEvents

import reactive.ResultSource

import streaming.StreamCallback

import uk.co.wellera.ui.singlesignon.CodeVerificationActivity

import util.Listeners
import util.Numbers

/**
 * Left out of the build: the cases of TaggedDispatcher (TaggedDispatcher.kt, an R8 merge of many small callbacks) that are a
 * library's own lambda or need classes that no registry serves. onCommitContent is InputConnectionCompat's,
 * perform is Material's BottomSheetDragHandleView's, then is Firebase Remote Config's continuation, and apply 1
 * is room-rxjava3's mapper (not served; reactive.ResultSource exists nowhere); a, c and invoke are player and
 * download listeners (extractor.*, download.*, cache.CacheFiller, player.*, audio.AudioSettings), which the tree
 * does not have. b dismisses CodeVerificationActivity's loadingDialog: the screen (written here) shows its
 * progress in its layout and has no loading dialog, and its interfaces (callbacks.Callback,
 * dialogs.ConfirmDialog.Listener, streaming.StreamCallback, loading.FetchLoop.Callback) exist nowhere. TaggedDispatcher keeps
 * the session and error consumers, the feed mappers, the section callback and the activity result.
 */
class TaggedDispatcherLeftOut(@JvmField val target: Any?, @JvmField val tag: Int) : InputConnectionCompat.OnCommitContentListener, Callback,
    AccessibilityViewCommand, SuccessContinuation<Any?, Any?>, Listeners.Event<PlaybackEvents.Listener>,
    BinarySeeker.TimestampConverter, FetchLoop.Callback, CacheFiller.ProgressListener, Mapper<Any?, Any?>,
    StreamCallback, ConfirmDialog.Listener {

    /**
     * Converts microseconds to a sample index. For example, 500,000 us at 44,100 Hz gives 22,050.
     * The result is clamped to the range 0 to totalSamples - 1.
     */
    override fun a(timeUs: Long): Long {
        val info = target as StreamInfo
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun apply(input: Any?): Any? = when (tag) {
        1 -> RxRoom.b(target as ResultSource, input)
        // 10 to 13 are the feed mappers, built in TaggedDispatcher.
        else -> TaggedDispatcher(target, tag).apply(input!!)
    }

    override fun b() {
        val activity = target as CodeVerificationActivity
        activity.loadingDialog?.dismiss()
    }

    override fun c(contentLength: Long, bytesDownloaded: Long, newBytesCached: Long) {
        val listener = (target as SingleFileFetcher).progressListener
        if (listener != null) {
            // Percentage is unknown (-1) when the content length is unset or zero
            val percent = if (contentLength != -1L && contentLength != 0L) bytesDownloaded * 100.0f / contentLength else -1.0f
            (listener as FetchManager.FetchTask).onProgress(contentLength, bytesDownloaded, percent)
        }
    }

    override fun invoke(listener: PlaybackEvents.Listener) {
        when (tag) {
            4 -> {
                val settings = target as AudioSettings
                listener.onAudioSettingsChanged(settings)
            }
            5 -> {
                val internalListener = target as PlaybackEngine.InternalListener
                // The state is read from the owner at dispatch time, not captured earlier.
                listener.onStateChanged(internalListener.owner.currentState)
            }
            else -> {
                val outputInfo = target as OutputInfo
                listener.onOutputInfoChanged(outputInfo)
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        return FirebaseRemoteConfig.f(target as FirebaseRemoteConfig, result as Void?) as Task<Any?>
    }
}
