/*
 * Shows the videos related to one match in a vertical list, reloading them on every resume and on
 * each MessageEvent posted while the fragment is started. onCreate reads the match id,
 * onCreateView builds the adapter and binds the shared repository, and loadVideos streams the
 * match's videos from a background thread into the adapter. Only one subscription stays live at a
 * time, and onDestroyView disposes it. Each resume also logs a screen view to Fensatro and
 * Firebase when their flags are on.
 */
package app.related

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import app.fensatro.model.DatumUpdate
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import listeners.Analytics
import callaza.FirebaseHolder
import analytics.FensatroEventTracker
import events.MessageEvent
import videofeed.FensatroRepository
import videofeed.ListDiffer
import videofeed.MatchVideoSearch
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

import uk.co.wellera.R
import uk.co.wellera.ui.video.BaseVideoFragment
import uk.co.wellera.ui.video.VideoAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

open class RelatedVideosFragment : BaseVideoFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: VideoAdapter
    lateinit var repository: FensatroRepository
    var screenWidth = 0
    var matchId: String? = null
    var listener: BaseVideoFragment.OnVideoListFragmentInteractionListener? = null
    lateinit var progressBar: View
    lateinit var noContentView: View
    private var videosDisposable: Disposable? = null

    /**
     * The host must implement OnVideoListFragmentInteractionListener or attaching throws; the
     * listener is handed to the adapter in onCreateView and cleared on detach.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseVideoFragment.OnVideoListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnVideoListFragmentInteractionListener")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a fensatroMatchId argument, matchId stays null and loadVideos cannot run.
        if (arguments != null) {
            matchId = requireArguments().getString("fensatroMatchId")
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {

        val view = inflater.inflate(R.layout.fragment_related_videos_list, container, false)
        val context = view.context

        screenWidth = resources.displayMetrics.widthPixels
        // Double-checked creation of the shared repository: the second null test inside the lock
        // stops two threads that both saw null from each building one.
        if (FensatroRepository.instance == null) {
            synchronized(FensatroRepository::class.java) {
                if (FensatroRepository.instance == null) {
                    FensatroRepository.instance = FensatroRepository(context)
                }
            }
        }
        repository = FensatroRepository.instance!!

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = VideoAdapter(context, ArrayList(), screenWidth, listener)
        recyclerView.adapter = adapter
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.hasFixedSize()
        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        // Registers the no-content view and the progress bar as contentView and loadingView.
        contentView = noContentView
        loadingView = progressBar

        return view

    }

    final override fun onDestroyView() {
        // Disposing here stops onNext from touching the adapter and views after the view hierarchy
        // is gone.
        videosDisposable?.dispose()
        videosDisposable = null
        super.onDestroyView()
    }

    final override fun onDetach() {
        super.onDetach()
        listener = null
    }


    /**
     * Delivered on the main thread; each event starts a fresh load, which replaces any
     * subscription still running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent?) {
        loadVideos()
    }

    final override fun onResume() {
        super.onResume()
        loadVideos()

        val tracker = FensatroEventTracker.instance
        // A new event id is made on each resume, so every return to the screen is logged as its
        // own view.
        val eventId = java.util.UUID.randomUUID().toString()
        val screenName = "match_videos"
        // Fensatro and Firebase logging are independent; each runs only when its own flag is on.
        if (tracker.fensatroEnabled) {
            val ccaEventData = CcaEventData()
            val eventName = "view"
            Analytics.populate(ccaEventData, "screens", screenName, eventName)

            logCcaEvent(eventId, ccaEventData)
        }
        if (tracker.firebaseEnabled) {
            val firebaseEventName = "screens_view_match_videos".replace(" ", "_")
            val firebaseAnalytics: FirebaseAnalytics? = FirebaseHolder.analytics
            firebaseAnalytics?.logEvent(firebaseEventName, null)
        }

    }

    final override fun onStart() {
        super.onStart()
        // The isRegistered checks keep register and unregister balanced, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    final override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Requires matchId and repository.matchRepository to be non-null; if either is missing, a !!
     * operator throws a NullPointerException. The match fetch is made under the store's lock. Each
     * emitted Match is then mapped through MatchVideoSearch into a stream of video lists, and
     * distinctUntilChanged compares consecutive lists with ListDiffer.
     */
    fun loadVideos() {
        showWithTimeout()
        val currentMatchId = matchId!!
        val matchRepository = repository.matchRepository
        val videos = if (matchRepository != null) {
            val streamManager = matchRepository.store
            val matchStream = synchronized(streamManager) {
                streamManager.fetchMatch(currentMatchId)
            }
            val search = MatchVideoSearch(repository, currentMatchId)
            @Suppress("UNCHECKED_CAST")
            matchStream.flatMap({ match: Match -> search(match) as Observable<List<DatumUpdate>> }, false)
                ?.subscribeOn(Schedulers.io())
                ?.distinctUntilChanged { old: List<DatumUpdate>, new: List<DatumUpdate> -> ListDiffer(old, new) }
        } else {
            null
        }
        // Work runs on the io scheduler and results arrive on the main thread, where the adapter
        // and views may be touched.
        videos!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DatumUpdate>> {
                override fun onSubscribe(d: Disposable) {
                    // Disposes the previous load's subscription, so repeated calls from onResume
                    // and events leave only the newest one feeding the adapter.
                    videosDisposable?.dispose()
                    videosDisposable = d
                }

                override fun onNext(items: List<DatumUpdate>) {
                    // Each emission replaces the whole list; an empty list shows the no-content
                    // view, so 0 items makes it VISIBLE and 3 items makes it GONE.
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                    dismiss()
                    noContentView.visibility =
                        if (items.size == 0) View.VISIBLE else View.GONE
                }

                override fun onComplete() {
                    progressBar.visibility = View.GONE
                }

                override fun onError(e: Throwable) {
                    // A failure keeps whatever list is already shown and reveals the no-content
                    // view only when the adapter holds nothing.
                    if (adapter.itemCount == 0) {
                        noContentView.visibility = View.VISIBLE
                    }
                    progressBar.visibility = View.GONE
                    dismiss()
                }
            })
    }


}
