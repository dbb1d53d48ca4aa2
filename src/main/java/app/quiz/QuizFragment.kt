/*
 * Shows a quiz as a card carousel whose movement is gated by the answer flow. setupQuiz builds a
 * QuizSession, presenter, adapter and layout manager, then chains the repository's quiz stream
 * through a lookup and QuizMapper into a list that QuizAdapterRefresher loads into the adapter on
 * the main thread. A scroll listener locks scrolling when a new card settles, and revealCallback,
 * handed to the adapter, unlocks it and advances one card after a delay, so the session's
 * correctCount is state shared between them. setupQuiz needs the views bound in onCreateView and
 * quizId from onCreate; without an id the activity is finished.
 */
package app.quiz

import analytics.FensatroEventTracker
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.content.ConsumerDispatcher
import app.content.IndexedConsumer
import app.content.QuizLookupHandler
import app.content.QuizMapper
import app.content.QuizSession
import app.content.StartQuizErrorLogger
import deeplink.ShareHelper
import app.feed2.CarouselItem
import app.fensatro.profile.ConsumerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import listeners.Analytics
import observers.CallbackObserver
import subjects.ResultCallback
import java.util.UUID
import othermedia.android.clubcast_lib.fensatro_behaviors.CustomLinearLayout
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import touch.TouchLock
import callaza.FirebaseHolder
import app.ui.DismissErrorAction
import ui.QuizPresenter
import app.ui.QuizQuestionUpdater
import uk.co.zenvetor.club_widgets.WbaQuizAnswerBars
import uk.co.wellera.R

class QuizFragment : AnalyticsFragment() {

    /**
     * Read from the arg_quiz_id argument in onCreate; when it is null, setupQuiz ends the host
     * activity instead of building a quiz.
     */
    var quizId: String? = null
    var adapter: QuizCarouselAdapter? = null
    /**
     * The session whose correctCount holds the position of the last settled card; both the scroll
     * listener and revealCallback read and write it.
     */
    var viewModel: QuizSession? = null
    var recyclerView: RecyclerView? = null
    /**
     * Recreated on every setupQuiz; its isLocked flag is switched together with blockerView's
     * visibility to block or allow touches on the carousel.
     */
    var touchLock: TouchLock? = null
    var bottomScoreContainer: View? = null
    var scoreLabel: LabelView? = null
    var questionCountLabel: LabelView? = null
    var answerBars: WbaQuizAnswerBars? = null
    var questionNumberLabel: LabelView? = null
    var blockerView: View? = null
    var presenter: QuizPresenter? = null

    /**
     * Called once a card's answer has been revealed: it blocks touches, then after 600 ms lets the
     * layout scroll again and moves one card on. Example: with correctCount 2 the carousel scrolls
     * to position 3.
     */
    val revealCallback = object : OnRevealListener {
        override fun onRevealComplete() {
            blockerView?.visibility = View.VISIBLE
            touchLock?.isLocked = true
            // Removing before adding keeps the lock registered only once on the RecyclerView.
            recyclerView?.removeOnItemTouchListener(touchLock!!)
            recyclerView?.addOnItemTouchListener(touchLock!!)
            // After the pause the carousel may move again and goes on to the next card.
            Handler().postDelayed({
                (recyclerView?.layoutManager as CustomLinearLayout?)?.canScroll = true
                recyclerView?.smoothScrollToPosition((viewModel?.correctCount ?: 0) + 1)
            }, 600L)
        }
    }

    /**
     * Passed to the adapter so its cards can share a message, restart the quiz through setupQuiz,
     * or close the activity.
     */
    val quizListener = object : QuizListener {
        override fun onShare(messageToShare: String) {
            ShareHelper.share(context, messageToShare)
            val eventsData = Bundle()
            eventsData.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quiz")
        }

        override fun onRetry() {
            setupQuiz()
        }

        override fun onFinish() {
            activity?.finish()
        }
    }

    interface OnRevealListener {
        fun onRevealComplete()
    }

    interface QuizListener {
        fun onShare(messageToShare: String)
        fun onRetry()
        fun onFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            quizId = it.getString("arg_quiz_id")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_quiz_item, container, false)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        bottomScoreContainer = rootView.findViewById(R.id.container_bottomscore)
        scoreLabel = rootView.findViewById(R.id.lv_score)
        questionCountLabel = rootView.findViewById(R.id.lv_questions_count)
        questionNumberLabel = rootView.findViewById(R.id.lv_questions_number)
        answerBars = rootView.findViewById(R.id.quiz_answer)
        val blocker = rootView.findViewById<View>(R.id.id_view)
        blockerView = blocker
        // The blocker's touch listener is active while it is visible; setupQuiz hides it and
        // revealCallback shows it.
        blocker?.setOnTouchListener(BlockingTouchListener())
        // Runs last because setupQuiz dereferences recyclerView with !!, which is only assigned
        // above.
        setupQuiz()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val settings = FensatroEventTracker.instance
        val id = quizId
        // A fresh random screen name is generated on every resume, so each view event carries its
        // own.
        val screenName = UUID.randomUUID().toString()
        // Content view event for the fensatro analytics backend
        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "content", "quiz", "view")
            if (id != null) {
                data.identifier1 = id
            }
            logCcaEvent(screenName, data)
        }
        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            id?.let {
                bundle.putString("Quiz ID", it)
            }
            // When FirebaseHolder.analytics is null no Firebase event is logged.
            FirebaseHolder.analytics?.logEvent("content_view_quiz", bundle)
        }
    }

    fun setupQuiz() {
        if (quizId == null) {
            quizListener.onFinish()
            return
        }
        viewModel = QuizSession(context, quizId!!)

        // Masks uiMode down to its night bits and compares with UI_MODE_NIGHT_YES, so both
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED count as day.
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        presenter = QuizPresenter(viewModel!!, isNightMode)

        val layoutManager = CustomLinearLayout(requireContext())
        val items: ArrayList<CarouselItem> = ArrayList()
        // The adapter starts empty; QuizAdapterRefresher fills its items once the quiz has been
        // mapped.
        adapter = QuizCarouselAdapter(items, viewModel!!, revealCallback, quizListener, isNightMode)
        recyclerView!!.layoutManager = layoutManager
        touchLock = TouchLock()
        blockerView?.visibility = View.GONE
        recyclerView!!.addOnItemTouchListener(touchLock!!)

        recyclerView!!.adapter = adapter

        // setupQuiz can run again through onRetry, and LinearSnapHelper throws if the RecyclerView
        // already has a fling listener, so the snap helper is attached only the first time.
        if (recyclerView!!.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }

        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // findFirstCompletelyVisibleItemPosition returns -1 while no card is fully on
                // screen, such as mid-swipe, so those states are skipped below.
                val lm = recyclerView.layoutManager as LinearLayoutManager?
                val pos = lm?.findFirstCompletelyVisibleItemPosition()
                pos?.also {
                    if (pos != -1) {
                        // A new question came into view: lock scrolling until it is answered
                        if (viewModel?.correctCount != pos) {
                            (recyclerView.layoutManager as CustomLinearLayout).canScroll = false
                            // Touches are let through again and the blocker hidden so the new card
                            // can be answered, while canScroll false stops swiping past it.
                            touchLock?.isLocked = false
                            this@QuizFragment.recyclerView?.removeOnItemTouchListener(touchLock!!)
                            this@QuizFragment.recyclerView?.addOnItemTouchListener(touchLock!!)
                            blockerView?.visibility = View.GONE
                        }
                    }
                    // Example: correctCount is 1 and card 2 settles, so scrolling is locked above,
                    // correctCount becomes 2 and 2 is emitted on countsSubject; if the same card
                    // settles again only the emit repeats.
                    if (pos != -1) {
                        viewModel?.correctCount = pos
                        viewModel?.countsSubject?.onNext(pos)
                    }
                } ?: run {
                    // Without a layout manager pos is null and the count falls back to
                    // DEFAULT_STATE.
                    viewModel?.correctCount = DEFAULT_STATE
                }
            }
        })

        viewModel?.apply {
            // Emits the starting count before any card settles.
            countsSubject.onNext(DEFAULT_STATE)
            val quizItems = ResultCallback<List<CarouselItem>>()

            // When the session has no repository nothing is loaded and the carousel stays empty.
            repository?.let { repo ->
                val id = quizId
                val ioScheduler = Schedulers.io()
                val resultScheduler = Schedulers.computation()
                // Look the quiz up in the repository and publish it to the returned subject
                val quizSubject = synchronized(repo) {
                    val subject = ResultCallback<Quiz_entity>()
                    val lookup = QuizLookupHandler(repo, id!!, subject)
                    repo.quizzesSubject.subscribeOn(ioScheduler).map { lookup.invoke(it) }
                            .observeOn(resultScheduler)
                            .subscribe()
                    subject
                }
                // QuizMapper receives each Quiz_entity together with quizItems and this session;
                // errors go to StartQuizErrorLogger.
                quizSubject.subscribeOn(ioScheduler)
                        .observeOn(resultScheduler)
                        .subscribe(CallbackObserver(
                                ConsumerAdapter(8, QuizMapper(quizItems, this)),
                                ConsumerDispatcher(9, StartQuizErrorLogger),
                                Functions.EMPTY_ACTION))
            }

            val refresher = QuizAdapterRefresher(this@QuizFragment)
            // Items are delivered on the main thread because QuizAdapterRefresher changes the
            // adapter and calls notifyDataSetChanged.
            quizItems.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackObserver({ refresher.invoke(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        }

        presenter?.apply {
            val scoreContainer = bottomScoreContainer
            val scoreLabel = scoreLabel
            val questionsLabel = questionCountLabel
            val questionsAnswerBar = answerBars
            val questionsNumberLabel = questionNumberLabel
            scoreContainer?.visibility = View.VISIBLE
            // publishCounts runs before the answersSubject subscription; QuizQuestionUpdater is
            // given the labels, container and answer bars and receives each emission on the main
            // thread.
            session.publishCounts()
            session.answersSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            IndexedConsumer(20, QuizQuestionUpdater(this, scoreLabel, questionsLabel, questionsNumberLabel, scoreContainer, questionsAnswerBar)),
                            ConsumerAdapter(21, DismissErrorAction.instance),
                            Functions.EMPTY_ACTION)
        }
    }

    companion object {
        /**
         * Starting count emitted on countsSubject and the fallback correctCount when no layout
         * manager is attached.
         */
        const val DEFAULT_STATE = 0
    }
}
