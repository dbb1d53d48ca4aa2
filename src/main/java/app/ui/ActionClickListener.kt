/*
 * Routes a click to one of several actions chosen by the integer kind, with first and second
 * holding the objects that action needs, cast again on each click. Links go through
 * CalendarSyncBuilder.openLink, adapter rows forward their item to the adapter's listener or
 * callback, a fixture row goes to its selection listener, and a lineup row starts
 * LineupPredictionActivity. The creator must pair each kind with matching argument types, because
 * a wrong pairing fails at the cast when the view is clicked, not when the listener is built.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import deeplink.CalendarSyncBuilder
import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.SummaryAdapter
import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage
import app.news2.NewsAdapter2
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import app.quiz.QuizCarouselAdapter
import uk.co.wellera.ui.fixtures.FixturesListFragment
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

/**
 * kind picks the branch in onClick; first and second are untyped, and each branch casts them to
 * the types it expects.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = first as FieldCcLink
                val context = second as Context
                val value = model.getUri()
                // A link without a URI is ignored, so the click has no effect.
                if (value != null) {
                    val builder = CalendarSyncBuilder(context)
                    builder.openLink(value)
                }
                return
            }
            1 -> {
                val listener = first as ActionListener
                val model = second as ResponseMessage.DefaultResponse
                listener.onAction(model)
                return
            }
            2 -> {
                // The listener may be null, in which case the match is cast but not delivered
                // anywhere.
                val listener = first as FixturesListFragment.OnFixtureSelectedListener?
                val value = second as Match
                if (listener != null) {
                    listener.onFixtureSelected(value)
                }
                return
            }
            3 -> {
                val views = first as LineupPredictionViews
                // A null match, a match without info, or info without a legacy id all leave the
                // click without effect; otherwise the id is sent to the activity as the
                // "legacy_id" extra.
                val createViews = second as Match?
                val matchInfo = createViews?.matchInfo
                val screen = if (matchInfo != null) matchInfo.legacyId else null
                if (screen != null) {
                    val context = views.context
                    val activity = Intent(context, LineupPredictionActivity::class.java)
                    activity.putExtra("legacy_id", screen)
                    context.startActivity(activity)
                }
                return
            }
            4 -> {
                val holder = first as QuizCarouselAdapter.QuizItemHolder
                val value = second as String
                val builder = CalendarSyncBuilder(holder.sponsorContainer.context)
                builder.openLink(value)
                return
            }
            5 -> {
                val sponsorBuilder = first as SponsorViewBuilder
                val value = second as String
                val builder = CalendarSyncBuilder(sponsorBuilder.context)
                builder.openLink(value)
                return
            }
            7 -> {
                val adapter = first as SummaryAdapter
                val holder = second as SummaryAdapter.QuizHolder
                // Kinds 7, 8 and 9 differ only in the holder type whose item is passed on, and
                // kind 10 passes the second value itself rather than a holder's item.
                val listener = adapter.listener
                if (listener != null) {
                    listener.onAction(holder.item)
                }
                return
            }
            8 -> {
                val adapter = first as SummaryAdapter
                val holder = second as SummaryAdapter.PeltaVioHeaderHolder
                val listener = adapter.listener
                if (listener != null) {
                    listener.onAction(holder.item)
                }
                return
            }
            9 -> {
                val adapter = first as SummaryAdapter
                val holder = second as SummaryAdapter.NewsImageTextHolder
                val listener = adapter.listener
                if (listener != null) {
                    listener.onAction(holder.item)
                }
                return
            }
            10 -> {
                val adapter = first as SummaryAdapter
                val value = second as ResponseMessage.SponsorResponse
                val listener = adapter.listener
                if (listener != null) {
                    listener.onAction(value)
                }
                return
            }
            // Only first is used here: second is ignored, and the adapter's retry callback is
            // called.
            11 -> {
                val adapter = first as NewsAdapter2
                val scheme = adapter.moreCallback
                scheme.onRetry()
                return
            }
            else -> {
                val adapter = first as NewsAdapter2
                val value = second as NewsUpdate.NewsItemCodeUpdate
                val callback = adapter.clickCallback
                if (callback != null) {
                    callback.onItemClick(value.item)
                }
                return
            }
        }
    }
}
