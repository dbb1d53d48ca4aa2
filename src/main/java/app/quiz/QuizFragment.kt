package app.quiz

import analytics.AnalyticsConfig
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
import events.CcaEventFields
import feed.QuizItem
import n4.h_2
import othermedia.android.clubcast_lib.fensatro_behaviors.CustomLinearLayout
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import q4.s_2
import touch.TouchLock
import callaza.FirebaseHolder
import app.ui.DismissErrorAction
import ui.NoOpAction
import ui.QuizPresenter
import app.ui.QuizQuestionUpdater
import uk.co.zenvetor.club_widgets.WbaQuizAnswerBars
import uk.co.wellera.R

class QuizFragment : AnalyticsFragment() {

    var quizId: String? = null
    var adapter: QuizCarouselAdapter? = null
    var viewModel: QuizSession? = null
    var recyclerView: RecyclerView? = null
    var touchLock: TouchLock? = null
    var bottomScoreContainer: View? = null
    var scoreLabel: LabelView? = null
    var questionCountLabel: LabelView? = null
    var answerBars: WbaQuizAnswerBars? = null
    var questionNumberLabel: LabelView? = null
    var blockerView: View? = null
    var presenter: QuizPresenter? = null

    /**
     * Handed to the adapter; once an answer is revealed, the blocker is shown and touch is locked
     * so the carousel can't be dragged before the delayed step runs 600 ms later.
     */
    val revealCallback = object : OnRevealListener {
        override fun onRevealComplete() {
            blockerView?.visibility = View.VISIBLE
            touchLock?.isLocked = true
            recyclerView?.addOnItemTouchListener(touchLock!!)
            Handler().postDelayed(androidx.activity.i_2(this@QuizFragment, 24), 600L)
        }
    }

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
        // Without arguments, or without this key, quizId stays null.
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
        blocker?.setOnTouchListener(BlockingTouchListener())
        setupQuiz()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        val settings = AnalyticsConfig.settings
        val id = quizId
        val screenName = android.support.v4.media.a_2.d("toString(...)")
        // Content view event for the fensatro analytics backend
        if (settings.ccaEnabled) {
            val data = CcaEventData()
            CcaEventFields.fill(data, "content", "quiz", "view")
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
            FirebaseHolder.firebaseAnalytics?.logEvent("content_view_quiz", bundle)
        }
    }

    fun setupQuiz() {
        if (quizId == null) {
            quizListener.onFinish()
        }
        viewModel = QuizSession(context, quizId!!)

        // Only an explicit night setting counts; the "undefined" and "no" values of the masked
        // bits both give the day palette.
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        presenter = QuizPresenter(viewModel!!, isNightMode)

        val layoutManager = CustomLinearLayout(requireContext())
        // The adapter starts with no items and is filled later by QuizAdapterRefresher when the
        // quiz items are emitted.
        val items: MutableList<QuizItem> = mutableListOf()
        adapter = QuizCarouselAdapter(items, viewModel!!, revealCallback, quizListener, isNightMode)
        recyclerView!!.layoutManager = layoutManager
        // setupQuiz also runs on retry, so a fresh TouchLock and a hidden blocker clear the
        // previous round's locked state.
        touchLock = TouchLock()
        blockerView?.visibility = View.GONE
        recyclerView!!.addOnItemTouchListener(touchLock!!)

        recyclerView!!.adapter = adapter

        // A RecyclerView holds a single OnFlingListener, and attaching a second snap helper throws
        // IllegalStateException. This check keeps a retry from attaching another one.
        if (recyclerView!!.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }

        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast yields null only when the RecyclerView has no layout manager. The
                // position is -1 while no card fits fully on screen, e.g. mid-swipe.
                val lm = recyclerView.layoutManager as LinearLayoutManager?
                val pos = lm?.findFirstCompletelyVisibleItemPosition()
                pos?.also {
                    if (pos != -1) {
                        // A new question came into view: lock scrolling until it is answered
                        if (viewModel?.correctCount != pos) {
                            (recyclerView.layoutManager as CustomLinearLayout).canScroll = false
                            touchLock?.isLocked = false
                            this@QuizFragment.recyclerView?.addOnItemTouchListener(touchLock!!)
                            blockerView?.visibility = View.GONE
                        }
                    }
                    // The fully visible position doubles as the published count: settling on the
                    // third card (position 2) stores and emits 2. A -1 leaves the previous count
                    // unchanged.
                    if (pos != -1) {
                        viewModel?.correctCount = pos
                        viewModel?.countsSubject?.b(pos)
                    }
                } ?: run {
                    // Reached only when there is no layout manager.
                    viewModel?.correctCount = DEFAULT_STATE
                }
            }
        })

        viewModel?.apply {
            // Emits the starting count before any scroll has happened.
            countsSubject.b(DEFAULT_STATE)
            val quizItems = u5.a_2<List<QuizItem>>()

            repository?.let { repo ->
                val id = quizId
                val ioScheduler = t5.a_2.c
                val resultScheduler = t5.a_2.b
                // Look the quiz up in the repository and publish it to the returned subject
                val quizSubject = synchronized(repo) {
                    val subject = u5.a_2<Quiz_entity>()
                    s_2(repo.quizzes.n(ioScheduler), androidx.paging.a_2(14, QuizLookupHandler(repo, id, subject)))
                            .i(resultScheduler)
                            .l()
                    subject
                }
                quizSubject.n(ioScheduler)
                        .i(resultScheduler)
                        .c(h_2(
                                androidx.activity.result.b_2(8, QuizMapper(quizItems, this)),
                                ConsumerDispatcher(9, StartQuizErrorLogger),
                                l4.a_2.c))
            }

            // Each emitted item list replaces the adapter's contents through QuizAdapterRefresher.
            quizItems.n(t5.a_2.c)
                    .i(g4.a_2.a())
                    .c(h_2(androidx.paging.a_2(1, QuizAdapterRefresher(this@QuizFragment)), l4.a_2.e, l4.a_2.c))
        }

        presenter?.apply {
            val scoreContainer = bottomScoreContainer
            val scoreLabel = scoreLabel
            val questionsLabel = questionCountLabel
            val questionsAnswerBar = answerBars
            val questionsNumberLabel = questionNumberLabel
            // The score area is shown on every setup, including a retry.
            scoreContainer?.visibility = View.VISIBLE
            session.publishCounts()
            session.answersSubject
                    .n(t5.a_2.c)
                    .i(g4.a_2.a())
                    .k(
                            IndexedConsumer(20, QuizQuestionUpdater(this, scoreLabel, questionsLabel, questionsNumberLabel, scoreContainer, questionsAnswerBar)),
                            androidx.activity.result.b_2(21, DismissErrorAction),
                            NoOpAction())
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
