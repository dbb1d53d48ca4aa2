/*
 * Shows a two-column grid of explorer items and logs a screen view. onAttach requires the host
 * activity to implement all three listener interfaces. onCreateView builds the SummaryAdapter
 * around those listeners and makes sure the shared SecondaryDataManager exists. onResume
 * subscribes the adapter to a ResultCallback cached under "news_explorer", which is fed from
 * ExplorerItemsSource. Each subscription is held both in the subscription field and in the
 * CompositeDisposable, so every resume disposes the previous one and onStop disposes the current
 * one.
 */
package explorer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.FensatroEventTracker
import app.content.PredictionBaseController
import app.fensatro.model.ResponseMessage
import app.outline.DimensionUtils
import callaza.FirebaseHolder
import listeners.Analytics
import subjects.ResultCallback
import app.data.ExplorerItemsSource
import app.content.SecondaryDataManager
import app.decoration.SpacingDecoration
import app.leaguetable.LeagueTableFragment
import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.SummaryAdapter
import app.overlay.TimedOverlay
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import uk.co.wellera.R
import uk.co.wellera.ui.live_scores.LiveScoresFragment
import java.time.LocalDate

/**
 * A fragment representing a list of Items.
 *
 *
 * Activities containing this fragment MUST implement [ActionListener],
 * [LeagueTableFragment.OnLeagueTableLoadedListener] and
 * [LiveScoresFragment.MatchesListInteractionListener].
 */
class ExplorerFragment : TimedOverlay() {
    /**
     * Set from the host activity in onAttach; only this listener is cleared again in onDetach.
     */
    private var itemListHandler: ActionListener? = null
    private var teamTabListener: LeagueTableFragment.OnLeagueTableLoadedListener? = null
    private var matchesListener: LiveScoresFragment.MatchesListInteractionListener? = null
    private var recyclerView: RecyclerView? = null
    var adapter: SummaryAdapter? = null
    private var repository: SecondaryDataManager? = null
    /**
     * Removing a subscription from this composite also disposes it.
     */
    private val disposables = CompositeDisposable()
    private var subscription: Disposable? = null
    /**
     * Shadows Fragment.getContext(). It is set to the inflated view's context, while getContext()
     * still returns the fragment's context.
     */
    private var context : Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // All three interfaces must be implemented by the same host, otherwise attaching fails at
        // once.
        if ((context is ActionListener
        ) &&
            (context is LeagueTableFragment.OnLeagueTableLoadedListener &&
                    context is LiveScoresFragment.MatchesListInteractionListener)) {
            itemListHandler = context
            teamTabListener = context
            matchesListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnBlueBirdsListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.OnMatchesListFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_explorer_list, container, false)
        context = view.context

        val res = resources.displayMetrics
        val width = res.widthPixels

        recyclerView = view.findViewById(R.id.recyclerview)
        // Two columns, matching the 2 passed to the adapter below.
        val glm = GridLayoutManager(getContext(), 2)
        adapter = SummaryAdapter(
            context!!,
            width,
            ArrayList(),
            itemListHandler,
            teamTabListener,
            matchesListener,
            null,
            2,
            isDarkMode()
        )

        recyclerView?.run {
            layoutManager = glm
            adapter = this@ExplorerFragment.adapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(
                SpacingDecoration(
                    DimensionUtils.dpToPx(8f).toInt(),
                    DimensionUtils.dpToPx(18f).toInt()
                )
            )
        }

        val fragmentContext = getContext()
        // Double-checked creation of the shared SecondaryDataManager, locked on its class so that
        // two callers cannot each create an instance.
        if (SecondaryDataManager.instance == null) {
            synchronized(SecondaryDataManager::class.java) {
                if (SecondaryDataManager.instance == null) {
                    SecondaryDataManager.instance = SecondaryDataManager(fragmentContext)
                }
            }
        }
        repository = SecondaryDataManager.instance
        return view
    }

    override fun onDetach() {
        super.onDetach()
        itemListHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Disposes any subscription left from an earlier resume before a new one is made.
        subscription?.let { disposables.remove(it) }
        subscription = repository?.let { repository ->
            val queue = repository.predictionsCache
            // Reusing the cached subject means every resume with this repository shares the same
            // ResultCallback.
            val subject = if (queue.containsKey("news_explorer")) {
                queue["news_explorer"]
            } else {
                ResultCallback<List<ResponseMessage>>().also { queue["news_explorer"] = it }
            }
            val sources = ArrayList<Any>()
            // The item source runs on io, and the source list is passed together with the subject
            // to PredictionBaseController.collectInto.
            val explorerItems = Observable.create<List<ResponseMessage>>(ExplorerItemsSource(repository, 0))
            sources.add(explorerItems.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()))
            PredictionBaseController.collectInto(subject!!, sources)
            // Lists reach ItemListHandler on the main thread, and errors go to LogErrorHandler.
            subject?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    ItemListHandler(this),
                    LogErrorHandler
                )
        }
        subscription?.let { disposables.add(it) }

        FensatroEventTracker.instance.run {
            // LocalDate.toString() gives the date in yyyy-MM-dd form, and it is sent with the
            // event.
            val now = LocalDate.now().toString()
            if (fensatroEnabled) {
                CcaEventData().run {
                    Analytics.populate(this, "screens", "news_explore", "view")
                    this@ExplorerFragment.logCcaEvent(now, this)
                }
            }
            if (firebaseEnabled) {
                // Any spaces would become underscores, but this name has none, so it is logged
                // unchanged.
                val eventName = "screens_view_news_explore".replace(Regex(" "), "_")
                FirebaseHolder.analytics?.logEvent(eventName, null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The subscription is disposed here, and the next onResume subscribes again.
        subscription?.let { disposables.remove(it) }
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
