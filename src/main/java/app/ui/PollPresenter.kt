/*
 * Binds poll cards in a feed. Each bind method registers the poll reference with the shared
 * PollCache, fills the title, age and expiry labels, then passes the choices to renderChoices.
 * renderChoices builds one card per supported choice type and asks the cached PollController
 * whether the poll is open. If it is open, it queries the current user's vote and wires click
 * handling through PollCheckListener; if not, it loads only the totals. Both paths emit results
 * through a ResultCallback to the caller's listener. showResults later matches each card's
 * choice_id to a PollResult to set the tick, progress bar and percentage text.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.content.PollCache
import app.content.PollController
import app.content.PollVoteResultFunction
import app.database.AppDatabaseHelper
import app.feed2.FieldReferenceEvent
import app.feed2.FieldReferenceUpdate
import app.feed3.FixtureRepository
import datetime.DateTimeFormatUtils
import app.peltavio.adapter.PollResultsCallback
import app.peltavio.adapter.PollResultsCallbackAlt
import app.peltavio.adapter.SummaryAdapter
import imageloading.ImageLoader
import imageloading.PrefsHelper
import kotlin.jvm.internal.Ref
import subjects.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import uk.co.zenvetor.club_widgets.WbaPollCardElement
import uk.co.zenvetor.club_widgets.WbaPoll_PlayerCardElement
import uk.co.wellera.R

class PollPresenter(val context: Context) {
    /**
     * Shared cache of PollController instances keyed by poll id. The bind methods add to it before
     * renderChoices reads from it, so a poll must be added before it is rendered.
     */
    val pollRepository: PollCache = PollCache.getInstance(context)
    /**
     * Used only by bindFixturePoll, to turn a fixture id into a match for the crest images.
     */
    val clubSession: FixtureRepository = FixtureRepository.getInstance(context)
    /**
     * Used only to build the opponent crest URL in bindFixturePoll.
     */
    val teamBadgeHelper: AppDatabaseHelper = AppDatabaseHelper(context)

    /**
     * The Disposable values returned by the subscribe calls below are discarded, which this lint
     * annotation allows.
     */
    @SuppressLint("CheckResult")
    fun renderChoices(
        pollId: Long,
        holder: SummaryAdapter.PollHolder,
        choices: List<FieldCcPollsChoice>,
        callback: PollController.PollResultsListener?
    ) {
        // Cleared first so that a recycled holder does not keep the previous poll's cards; the
        // loop then appends fresh ones.
        holder.choicesContainer.removeAllViews()
        // A Handler created without a Looper argument binds to the calling thread's looper, so
        // this method must run on the main thread. Database callbacks arrive on background
        // schedulers and post UI work back through this handler.
        val handler = Handler()
        val ctx = holder.choicesContainer.context
        val repo = pollRepository
        // Null when the poll was never added to the cache. Then hasVoteAllowed is false and the
        // closed branch runs; it finds no controller either and adds bare cards.
        val pollController: PollController? = repo.getPoll(pollId)

        // Read once, so every card in this call takes the same branch.
        val hasVoteAllowed =
            if (pollController != null) pollController.isPollOpen()
            else false

        // Cards keep the order of choices, but skipped types mean there can be fewer cards than
        // choices.
        for (choice in choices) {
            var rowHolder: LinearLayout = LinearLayout(ctx)
            // The card class follows choice.type: a plain labelled card, or a player card with a
            // first name, last name, highlight and image.
            rowHolder = when (choice.type) {
                "cc_polls_choice" -> {
                    WbaPollCardElement(ctx).apply {
                        // showResults matches this choice_id against PollResult.id.
                        choice_id = choice.id
                        choice.fieldCcPollLabel?.let { this.setTitle(it) }
                    }
                }
                "cc_polls_player_choice" -> {
                    WbaPoll_PlayerCardElement(ctx).apply {
                        choice_id = (choice.id)
                        lv_name?.text = choice.fieldCcPlayerProfile?.fieldCcFirstName
                        lv_surname?.text = choice.fieldCcPlayerProfile?.fieldCcLastName
                        lv_surname?.text = choice.fieldCcPlayerProfile?.fieldCcLastName
                        choice.fieldCcHighlight?.let { setHighlight(it) }
                        choice.fieldCcPlayerProfile?.fieldCcProfileImage?.fieldMediaImage?.let { mediaImage ->
                            ImageLoader.load(
                                    iw_player_image,
                                    mediaImage.focalPoint,
                                    mediaImage.uriCc640x640,
                                    R.drawable.ic_player_fall_back
                            )
                        }
                    }
                }
                else -> {
                    // continue also skips addView, so unsupported choice types produce no card.
                    continue
                }
            }
            when {
                // Open poll: for each card, a lookup of this user's vote decides whether the card
                // becomes clickable (onPollInactive) or shows the spinner and is disabled
                // (onPollActive).
                hasVoteAllowed -> {
                    // When the user picks this card, the score is wrapped with the choice and poll
                    // id in PollVoteRunnable and run on the handler's thread.
                    val choiceListener = object : PollController.UserChoiceListener{
                        override fun onChoiceSelected(score: Int?) {
                            val r = PollVoteRunnable(holder,score,choice,pollId)
                            handler.post(r)
                        }
                    }
                    val listener = object : PollController.PollCheckListener {
                        // Posted to the handler because this can be called from the computation
                        // scheduler, where views must not be touched.
                        override fun onPollActive() {
                             handler.post {
                                 holder.spinnerContainer.visibility = View.VISIBLE
                                 rowHolder.isEnabled = false

                             }
                        }

                        // Wraps the card and the choice listener in Refs for
                        // PollElementClickBinder, which runs on the handler's thread. This path is
                        // also the fallback when the vote query fails or completes without a
                        // value. callback must be non-null here.
                        override fun onPollInactive() {
                            val elementRef = Ref.ObjectRef<Any?>()
                            elementRef.element = rowHolder
                            val listenerRef = Ref.ObjectRef<PollController.UserChoiceListener>()
                            listenerRef.element = choiceListener
                            val p = PollElementClickBinder(pollId, elementRef, listenerRef, choice, callback!!, this@PollPresenter, holder)
                            handler.post(p)
                        }
                    }
                    // Looked up again for each card from the same cache as the check above.
                    val pollController: PollController? = repo.getPoll(pollId)
                    if (pollController != null) {
                        val results = ResultCallback<List<PollResult>>()
                        val player_id = PrefsHelper.getString(pollController.context, "user_id")
                        val player_uuid = PrefsHelper.getString(pollController.context, "user_uuid")
                        // Without a stored user id the uuid is used; when neither is stored the uuid is cleared
                        val user = when {
                            player_id == "none_1@" -> if (player_uuid != "none_1@") player_uuid else {
                                PrefsHelper.putString(pollController.context, "user_uuid", "")
                                ""
                            }
                            else -> player_id
                        }

                        // When pollDatabase is null nothing is queried, so neither listener method
                        // runs and results never emits for this card. Otherwise the vote list goes
                        // to PollVoteResultFunction together with results and listener, and both
                        // the error and the completion handlers fall back to onPollInactive.
                        pollController.pollDatabase?.let { db ->
                            db.database
                                    .pollDao()
                                    .getPollWithVote(user, pollController.pollId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(
                                            { votes -> PollVoteResultFunction(pollController, user, results, listener).invoke(votes) },
                                            { listener.onPollInactive() },
                                            { listener.onPollInactive() })
                        }
                        // Observed on the computation scheduler, so in this branch onResultsLoaded
                        // runs off the main thread and errors are dropped. The subscription is
                        // made once per card, so the callback can receive results once for each
                        // card.
                        results.subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.computation())
                                .subscribe(
                                        { list -> callback?.onResultsLoaded(list, false) },
                                        { })
                    }
                }
                else -> {
                    // Closed poll: the spinner is hidden and no choice listener is attached; only
                    // the totals are loaded.
                    holder.spinnerContainer.visibility = View.GONE
                    val pollController: PollController? = repo.getPoll(pollId)
                    if (pollController != null) {
                        val results = ResultCallback<List<PollResult>>()
                        // submitVote gets the loaded vote, or null when the query fails or
                        // completes empty, and emits into results in either case.
                        pollController.pollDatabase?.let { db ->
                            db.database
                                    .pollDao()
                                    .getPollVotesByPollId(pollController.pollId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.computation())
                                    .subscribe(
                                            { vote -> pollController.submitVote(vote, results) },
                                            { pollController.submitVote(null, results) },
                                            { pollController.submitVote(null, results) })
                        }
                        // Unlike the open branch, results here reach the callback on the main
                        // thread, and errors are only logged.
                        results.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { list -> callback?.onResultsLoaded(list, false) },
                                        { Log.d("aaa","trowable poll presenter"+it.message) })
                    }
                }
            }
            // Each card is added only after its listeners and subscriptions are set up.
            holder.choicesContainer.addView(rowHolder)
        }
    }

    /**
     * Registers the reference with the cache before renderChoices looks its controller up by nid.
     * nid must be non-null.
     */
    fun bindPoll(vh_poll_item: SummaryAdapter.PollHolder, item: FieldReferenceEvent, callback: PollResultsCallback) {
        val repo = pollRepository
        val reference = item.fieldReference
        repo.addPoll(reference)
        val nid = reference.nid
        val title = reference.title
        vh_poll_item.titleLabel.text = title
        // Age of the poll, computed from its created epoch.
        vh_poll_item.dateLabel.text = DateTimeFormatUtils.timeAgoFromEpoch(reference.created)
        // Time left until the poll's expiry time.
        vh_poll_item.expireLabel.text = DateTimeFormatUtils.timeRemaining(reference.fieldCcPollsExpireTime)
        renderChoices(nid!!, vh_poll_item, reference.fieldCcPollsChoices, callback)
    }

    /**
     * Same as bindPoll, but also shows home and away crests for the first linked fixture and
     * reports through PollResultsCallbackAlt.
     */
    fun bindFixturePoll(vh_poll_item: SummaryAdapter.PollHolder, item: FieldReferenceUpdate, callback: PollResultsCallbackAlt) {
        val repo = pollRepository
        val reference = item.fieldReference
        repo.addPoll(reference)
        val fixture_id_List = reference.fixture_id_List
        // A null fixture list leaves the crest visibility as it was, for example from a recycled
        // holder.
        if (fixture_id_List != null) {
            val clubCrest = vh_poll_item.homeCrest
            val opponentCrest = vh_poll_item.awayCrest
            if (fixture_id_List.size > 0) {
                // Only the first fixture id is used. It is resolved to an external id and then to
                // a match, and if either lookup fails both crests are hidden.
                val matchId = clubSession.findExternalId(fixture_id_List[0])
                val match = if (matchId != null) clubSession.getMatch(matchId) else null
                // Both crest views are nullable and both must exist before either is shown.
                if (match != null && opponentCrest != null && clubCrest != null) {
                    opponentCrest.visibility = View.VISIBLE
                    clubCrest.visibility = View.VISIBLE
                    // The crest of the first contestant with another external id than this one is shown
                    val opponent = match.matchInfo?.contestant?.firstOrNull {
                        (it.externalId ?: "") != "5g1fnexeromjl0lvnxp8hpnhi"
                    }
                    // If every contestant has the excluded external id, the crests stay visible
                    // but no image is loaded.
                    if (opponent != null) {
                        ImageLoader.loadImage(
                                opponentCrest,
                                teamBadgeHelper.getCrestUrl(opponent, null),
                                R.drawable.ic_fall_back_crest_tiny_padding,
                                null,
                                null
                        )
                    }
                } else {
                    opponentCrest?.visibility = View.INVISIBLE
                    clubCrest?.visibility = View.INVISIBLE
                }
            } else {
                opponentCrest?.visibility = View.INVISIBLE
                clubCrest?.visibility = View.INVISIBLE
            }
        }
        val nid = reference.nid
        val title = reference.title
        vh_poll_item.titleLabel.text = title
        vh_poll_item.dateLabel.text = DateTimeFormatUtils.timeAgoFromEpoch(reference.created)
        vh_poll_item.expireLabel.text = DateTimeFormatUtils.timeRemaining(reference.fieldCcPollsExpireTime)
        renderChoices(nid!!, vh_poll_item, reference.fieldCcPollsChoices, callback)
    }

    /**
     * Each result is keyed by id; with duplicate ids, toMap keeps the last one. For example, a
     * result with id 7, percentage 40 and a user_choice_id set gives the card whose choice_id is 7
     * a tick, a 40 progress bar and the text "40%". Cards with no matching result show 0% and no
     * tick.
     */
    fun showResults(layout: LinearLayout, list: List<PollResult>, animate: Boolean) {
        val resultsById: Map<Long?, PollResult> = list.map { it.id to it }.toMap()
        for (i in 0 until layout.childCount) {
            // Placeholder row for children that are neither card type; the second type check below
            // skips those children.
            var row: LinearLayout = LinearLayout(context)
            // The placeholder choiceId of 0 only matches a result whose id is 0.
            var choiceId: Long? = 0L
            if (layout.getChildAt(i) is WbaPollCardElement) {
                val element = layout.getChildAt(i) as WbaPollCardElement
                row = element
                choiceId = element.choice_id
            } else if (layout.getChildAt(i) is WbaPoll_PlayerCardElement) {
                val element = layout.getChildAt(i) as WbaPoll_PlayerCardElement
                row = element
                choiceId = element.choice_id
            }
            var percentage = 0
            var selected = false
            if (resultsById.containsKey(choiceId)) {
                val result = resultsById[choiceId]
                if (result != null) {
                    percentage = result.percentage
                    // selected is true whenever the result has any user_choice_id, without
                    // comparing it to this card's choice.
                    selected = result.user_choice_id != null
                }
            }
            if (layout.getChildAt(i) is WbaPollCardElement) {
                val element = row as WbaPollCardElement
                element.setTick(selected, animate)
                element.setProgress(percentage, animate)
                element.setVotePercentage("$percentage%")
            } else if (layout.getChildAt(i) is WbaPoll_PlayerCardElement) {
                val element = row as WbaPoll_PlayerCardElement
                element.setTick(selected, animate)
                element.setProgress(percentage, animate)
                element.setVotePercentage("$percentage%")
            }
        }
    }
}
