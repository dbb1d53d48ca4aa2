package androidx.core.view.inputmethod

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.room.rxjava3.RxRoom

import audio.AudioSettings

import cache.CacheFiller

import callbacks.Callback

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import datasource.PlayersDataSource
import datasource.StatsDataSource

import dialogs.ConfirmDialog

import download.FetchManager
import download.SingleFileFetcher

import extractor.BinarySeeker
import extractor.StreamInfo

import functions.Mapper
import functions.Receiver

import io.reactivex.m_2

import loading.FetchLoop

import observable.EmitterSource

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

import player.OutputInfo
import player.PlaybackEngine
import player.PlaybackEvents

import reactive.ResultSource

import repository.NewsCategoryRepository
import app.feed3.PlayersRepository
import app.feed3.SeasonStatsRepository

import screens.BaseFragment

import streaming.StreamCallback
import streaming.StreamFragment

import uk.co.wellera.ui.news.news_stories.NewsStoriesActivity
import uk.co.wellera.ui.news.news_stories.NewsStoriesListFragment
import uk.co.wellera.ui.singlesignon.CodeVerificationActivity
import uk.co.wellera.ui.singlesignon.RegisterActivity

import util.Listeners
import util.Numbers

/**
 * Shared implementation of several small callbacks; [a] selects which body runs and [c] is the captured target.
 */
class a_2(@JvmField val c: Any?, @JvmField val a: Int) : InputConnectionCompat.OnCommitContentListener, Callback,
    AccessibilityViewCommand, SuccessContinuation<Any?, Any?>, Listeners.Event<PlaybackEvents.Listener>,
    BinarySeeker.TimestampConverter, FetchLoop.Callback, CacheFiller.ProgressListener, Mapper<Any?, Any?>,
    StreamCallback, ConfirmDialog.Listener, ActivityResultCallback<ActivityResult>, Receiver<Any?> {

    /**
     * Converts microseconds to a sample index. For example, 500,000 us at 44,100 Hz gives 22,050.
     * The result is clamped to the range 0 to totalSamples - 1.
     */
    override fun a(timeUs: Long): Long {
        val info = c as StreamInfo
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun accept(value: Any?) {
        when (a) {
            // Codes 0 and 1 both emit one session and then complete, so each subscription receives
            // exactly one value.
            0 -> {
                val emitter = c as m_2
                val session = value as KSession
                val createEmitter = emitter as EmitterSource.Emitter
                createEmitter.next(session)
                createEmitter.complete()
            }
            1 -> {
                val emitter = c as m_2
                val session = value as KSession
                val createEmitter = emitter as EmitterSource.Emitter
                createEmitter.next(session)
                createEmitter.complete()
            }
            else -> {
                // The error value is not inspected. Only the progress indicator is hidden.
                val fragment: BaseFragment = c as StreamFragment
                val error = value as Throwable
                fragment.hideProgress()
            }
        }
    }

    override fun apply(input: Any?): Any? = when (a) {
        1 -> RxRoom.b(c as ResultSource, input)
        // The hash is computed outside the lock, and only the store happens under dataSource.lock.
        // The feed is returned unchanged.
        10 -> {
            val dataSource = c as StatsDataSource
            val feed = input as StatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.lock) {
                dataSource.feedHash = hash
                feed
            }
        }
        // Every item is stamped with the feed's id as its category_id. A null feed or a null id
        // passes through untouched.
        11 -> {
            c as NewsCategoryRepository
            val feed: NewsCategoryFeed? = input as NewsCategoryFullListFeed?
            if (feed != null) {
                val id = feed.id
                if (id != null) {
                    val items = feed.items
                    for (i in 0 until items.size) {
                        items[i].category_id = id
                    }
                }
            }
            feed
        }
        12 -> {
            val dataSource: PlayersDataSource = c as PlayersRepository
            val feed = input as PlayersFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.lock) {
                dataSource.feedHash = hash
                feed
            }
        }
        else -> {
            val repository = c as SeasonStatsRepository
            val feed = input as SeasonStatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(repository.lock) {
                repository.feedHash = hash
                feed
            }
        }
    }

    override fun b() {
        val activity = c as CodeVerificationActivity
        activity.loadingDialog?.dismiss()
    }

    override fun c(contentLength: Long, bytesDownloaded: Long, newBytesCached: Long) {
        val listener = (c as SingleFileFetcher).progressListener
        if (listener != null) {
            // Percentage is unknown (-1) when the content length is unset or zero
            val percent = if (contentLength != -1L && contentLength != 0L) bytesDownloaded * 100.0f / contentLength else -1.0f
            (listener as FetchManager.FetchTask).onProgress(contentLength, bytesDownloaded, percent)
        }
    }

    override fun d(action: Int, path: String?) {
        val fragment = c as NewsStoriesListFragment
        // Only action 2 opens a story. All other actions are ignored.
        if (action == 2) {
            val intent = Intent(fragment.hostContext, NewsStoriesActivity::class.java)
            intent.putExtra("news_path", path)
            fragment.startActivity(intent)
        }
    }

    override fun invoke(listener: PlaybackEvents.Listener) {
        when (a) {
            4 -> {
                val settings = c as AudioSettings
                listener.onAudioSettingsChanged(settings)
            }
            5 -> {
                val internalListener = c as PlaybackEngine.InternalListener
                // The state is read from the owner at dispatch time, not captured earlier.
                listener.onStateChanged(internalListener.owner.currentState)
            }
            else -> {
                val outputInfo = c as OutputInfo
                listener.onOutputInfoChanged(outputInfo)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = c as RegisterActivity
        // -1 is Activity.RESULT_OK. Any other result leaves the activity open.
        if (result.resultCode == -1) {
            activity.onFinish()
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(c as View, inputContentInfo, flags, opts)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(c as BottomSheetDragHandleView, view, arguments)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        return FirebaseRemoteConfig.f(c as FirebaseRemoteConfig, result as Void?) as Task<Any?>
    }
}
