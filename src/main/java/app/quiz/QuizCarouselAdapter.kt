/*
 * Turns a list of carousel items into swipeable quiz pages: question pages (view type 110), one
 * summary page (111), and an empty layout for any other type. Question binding builds one choice
 * view per choice. Each choice gets a MultiClickListener that shares the adapter's quizState and
 * one AnswerStyleCallback, which styles the choices once answer results arrive and then notifies
 * the reveal listener. Summary binding logs completion analytics and subscribes to the session's
 * results, which QuizResultBinder writes into the holder. That subscription belongs to the holder
 * and is disposed on rebind and on recycle.
 */
package app.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics
import callaza.FirebaseHolder
import app.ui.ActionClickListener
import app.ui.IgnoreErrorHandler
import app.ui.MultiClickListener
import app.ui.QuizResultBinder
import app.ui.QuizState
import analytics2.ReportStorage
import app.fensatro.profile.ConsumerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import analytics.FensatroEventTracker
import app.content.IndexedConsumer
import app.content.QuizSession
import app.feed2.CarouselItem
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.zenvetor.club_widgets.WbaQuizAnswerBars
import uk.co.zenvetor.club_widgets.WbaQuizQuestionElement
import uk.co.wellera.R
import kotlin.jvm.internal.Ref

/**
 * A RecyclerView adapter for Quiz fragment
 *
 * @param items CarouselItem list
 * @param quizSession The QuizSession object that contains all the quiz data
 * @param revealCallback The callback used to trigger the reveal once the answers are styled
 * @param fragmentListener The interface to fragment callback for interaction triggered by items in the RecyclerView
 * @param isDark Whether the dark sponsor artwork is used
 */
class QuizCarouselAdapter(val items: ArrayList<CarouselItem>, quizSession: QuizSession, revealCallback: QuizFragment.OnRevealListener?, fragmentListener: QuizFragment.QuizListener, isDark: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fragment callback used only by the summary page's finish, retry and share controls.
     */
    val summaryListener = fragmentListener
    /**
     * Nullable reveal listener; AnswerStyleCallback reads it through the adapter and calls
     * onRevealComplete after styling every matching choice.
     */
    val clickListener = revealCallback
    /**
     * Built once per adapter and shared by every bind, choice listener and result binder, so all
     * pages see the same session; isDark picks the sponsor artwork variant.
     */
    val quizState = QuizState(quizSession, isDark)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item decides the layout; onCreateViewHolder maps 110 and 111 to dedicated holders and
     * anything else to an empty one.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns BaseItemHolder subclasses;
        // the item is assigned before branching so the callbacks below can read it.
        val itemHolder = holder as BaseItemHolder
        itemHolder.item = items[position]
        val state = quizState

        // 110: question item, 111: summary item
        if (itemHolder.itemViewType == 110) {
            val h = itemHolder as QuizItemHolder
            val item = h.item as CarouselItem.QuizItem
            // One callback per bind, shared by all choice listeners of this page.
            val callback = AnswerStyleCallback(this, h, item)

            // Label is one-based: position 0 shows "Question 1".
            val category = "Question " + (position + 1)
            h.categoryLabel.text = category
            val container = h.sponsorContainer
            // Visibility is set on every bind because holders are reused. The container stays
            // visible only when the sponsor, its image uri and its link uri are all present; a
            // missing uri or link below hides it again.
            item.sponsor?.let {
                container.visibility = View.VISIBLE
                val uri_: String?
                val focalPoint: FocalPoint?
                if (state.isDark) {
                    uri_ = it.fieldCcSponsorMedia?.fieldMediaDarkCcSponsor?.uriCc640x360
                    focalPoint = it.fieldCcSponsorMedia?.fieldMediaDarkCcSponsor?.focalPoint
                } else {
                    uri_ = it.fieldCcSponsorMedia?.fieldMediaCcSponsor?.uriCc640x360
                    focalPoint = it.fieldCcSponsorMedia?.fieldMediaCcSponsor?.focalPoint
                }
                uri_?.let { uri ->
                    ImageLoader.loadImage(h.sponsorImage,
                            focalPoint,
                            uri,
                            R.drawable.ic_sponsor_fall_back)
                } ?: run {
                    container.visibility = View.GONE
                }

                // If link.uri is null the inner let yields null, so the elvis branch also runs and
                // hides the container.
                it.fieldMainLink?.let { link ->
                    link.uri?.let { linkUri ->
                        container.setOnClickListener(ActionClickListener(4,
                                h,
                                linkUri))
                    }
                } ?: run {
                    container.visibility = View.GONE
                }

            } ?: run {
                container.visibility = View.GONE
            }

            val question = item.question
            val questionLabel = question.fieldCcLabel
            h.titleLabel.text = questionLabel
            // Media without an image hides only the image; no media at all also hides the video
            // frame, which is otherwise left as it was.
            question.fieldCcQuizMedia?.let {
                it.fieldMediaImage?.let { image ->
                    h.imageView.visibility = View.VISIBLE
                    ImageLoader.loadImage(h.imageView, image.focalPoint, image.uriCc640x360,
                            R.drawable.ic_image_placeholder2)
                } ?: run {
                    h.imageView.visibility = View.GONE
                }

            } ?: run {
                h.imageView.visibility = View.GONE
                h.videoFrame.visibility = View.GONE
            }
            val choices = question.fieldCcChoices
            choices?.let {
                val container = h.choicesContainer
                // Clears choice views left by a previous binding of this reused holder before
                // adding the current question's choices.
                container.removeAllViews()
                val context = container.context
                for (c in choices) {
                    val view = WbaQuizQuestionElement(context)
                    // The view id is set from the choice id; AnswerStyleCallback looks up result
                    // entries by each child's id to pick its style.
                    view.id = c.id.toInt()
                    view.setTitle(c.fieldCcChoice)
                    view.setOnClickListener(MultiClickListener(state, 2, c, callback))
                    container.addView(view)
                }
            }
        } else if (itemHolder.itemViewType == 111) {
            // A 111 view type always comes with a SummaryHolder from onCreateViewHolder.
            val h = holder as SummaryHolder
            val settings = FensatroEventTracker.instance
            val quizId = state.session.quizId
            // Completion is reported each time the summary page is bound; the quiz id is attached
            // only when known, in both the stored event and the Firebase bundle.
            if (settings.fensatroEnabled) {
                val data = CcaEventData()
                Analytics.populate(data, "content", "quiz", "complete")
                if (quizId != null) {
                    data.identifier1 = quizId
                }
                ReportStorage.instance?.saveEvent(data)
            }
            if (settings.firebaseEnabled) {
                val bundle = Bundle()
                if (quizId != null) {
                    bundle.putString("Quiz ID", quizId)
                }
                val firebaseAnalytics: FirebaseAnalytics? = FirebaseHolder.analytics
                firebaseAnalytics?.logEvent("content_complete_quiz", bundle)
            }

            val context = h.rootView.context
            // Filled in by the result binder once the session results arrive
            val sessionId = Ref.ObjectRef<String?>()
            sessionId.element = ""
            val myScore = Ref.ObjectRef<String?>()
            myScore.element = ""
            // Starts as an empty string so a share tapped before results arrive still passes a
            // non-null value; the share listener reads the element at click time, so it sees
            // whatever the binder wrote last.
            val quizScore = Ref.ObjectRef<String?>()
            quizScore.element = ""
            val session = state.session
            session.publishCounts()
            // Drops the previous subscription first so two binders never write into the same
            // reused holder.
            h.resultsDisposable?.dispose()
            // Results are fetched on the io scheduler and delivered on the main thread because the
            // binder updates views; errors go to the ignoring handler instead of crashing.
            h.resultsDisposable = session.results
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IndexedConsumer(24, QuizResultBinder(sessionId,
                            myScore,
                            h,
                            state,
                            context,
                            quizScore)),
                            ConsumerAdapter(24, IgnoreErrorHandler),
                            Functions.EMPTY_ACTION)
            h.firstButton.setOnClickListener { summaryListener.onFinish() }
            h.secondButton.setOnClickListener { summaryListener.onRetry() }
            // Falls back to an empty string if the binder stored null.
            h.shareContainer.setOnClickListener { summaryListener.onShare(quizScore.element ?: "") }
        }
    }

    /**
     * Every branch forces width to MATCH_PARENT so each page fills the carousel; unknown types
     * still get a BaseItemHolder, which keeps the cast in onBindViewHolder valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseItemHolder
        when (viewType) {
            110 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_quiz_carousel_item, parent, false)
                val params = layout.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams = params
                holder = QuizItemHolder(layout)
            }
            111 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_quiz_carousel_summary_item, parent, false)
                val params = layout.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams = params
                holder = SummaryHolder(layout)
            }
            else -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
                val params = layout.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams = params
                holder = BaseItemHolder(layout)
            }
        }
        return holder
    }

    /**
     * Releases the results subscription of a recycled summary page and nulls it so a later dispose
     * is a no-op.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? SummaryHolder)?.let {
            it.resultsDisposable?.dispose()
            it.resultsDisposable = null
        }
    }

    /**
     * Base for all holders; item is set in onBindViewHolder, and reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    open inner class BaseItemHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        lateinit var item: CarouselItem
    }

    /**
     * Child views are looked up once when the holder is created and reused on every bind.
     */
    inner class QuizItemHolder(v: View) : BaseItemHolder(v) {
        val videoFrame: FrameLayout = v.findViewById(R.id.video_frame)
        val titleLabel: LabelView = v.findViewById(R.id.lv_title)
        val categoryLabel: LabelView = v.findViewById(R.id.lv_category)
        val imageView: CcImageView = v.findViewById(R.id.iw_image)
        val choicesContainer: LinearLayout = v.findViewById(R.id.container_choices)
        val sponsorContainer:View = v.findViewById(R.id.container_sponsor)
        val sponsorImage:CcImageView = v.findViewById(R.id.iw_sponsor)
    }

    inner class SummaryHolder(v: View) : BaseItemHolder(v) {
        val scoreLabel: LabelView = v.findViewById(R.id.lv_score)
        val scoreOfLabel: LabelView = v.findViewById(R.id.lv_score_of)
        val leadTextLabel: LabelView = v.findViewById(R.id.lv_lead_text)
        val supplementaryLabel: LabelView = v.findViewById(R.id.lv_supplementary_text)
        val secondButton: View = v.findViewById(R.id.card_second_button)
        val firstButton: View = v.findViewById(R.id.card_first_button)
        val shareContainer: View = v.findViewById(R.id.container_share)
        val answerBars: WbaQuizAnswerBars = v.findViewById(R.id.quiz_answer)
        /**
         * Owned by this holder: replaced on each summary bind and disposed when the holder is
         * recycled.
         */
        var resultsDisposable: Disposable? = null
    }

}
