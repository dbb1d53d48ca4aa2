/*
 * Routes a view click to one of several handlers, chosen by an integer action code that also fixes
 * the types the untyped owner and data are cast to. Codes 0 to 3 start calendar sync for a match
 * id string, forward a clear response to an ActionListener, open the lineup predictor for a match,
 * or open the score predictor dialog. Codes 5 to 7 and any other value pass summary or news items
 * to adapter callbacks. If owner or data does not have the type its code expects, the cast throws
 * ClassCastException when the view is clicked.
 */
package app.ui

import android.content.Intent
import android.view.View
import deeplink.CalendarSyncBuilder
import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage
import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.SummaryAdapter
import app.news2.NewsAdapter2
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

// Click listener shared by several views; [action] selects what a click does with [owner] and [data]
class TaggedClickListener2(private val action: Int, private val owner: Any, private val data: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (owner as FixtureCardBinder).also { binder -> (data as String).also { matchId -> CalendarSyncBuilder(binder.context).sync(matchId) } }
            1 -> (owner as ActionListener).onAction(data as ResponseMessage.ClearResponse)
            // Lineup predictor
            2 -> (owner as LineupPredictionViews).also { views -> (data as Match?)?.matchInfo?.legacyId?.also { it ->
                val ctx = views.context
                // No activity starts when the match, its matchInfo or its legacyId is null,
                // because the safe-call chain stops before this block.
                Intent(ctx, LineupPredictionActivity::class.java).also { intent ->
                    intent.putExtra("legacy_id", it)
                    ctx.startActivity(intent)
                }
            }}
            // Score Predictor
            3 -> (owner as ScorePredictorBinder).also { binder -> (data as Match).also { m -> binder.showPredictorDialog(m) } }
            // Codes 5 and 6 do nothing when the adapter's listener is null.
            5 -> (owner as SummaryAdapter).also { fragment -> (data as SummaryAdapter.NewsCardHolder).also { holder -> fragment.listener?.onAction(holder.item) } }
            6 -> (owner as SummaryAdapter).also { fragment -> (data as ResponseMessage.TitleResponse).also { item -> fragment.listener?.onAction(item) } }
            // Code 4 and any unknown code fall through to else, which expects a NewsAdapter2 owner
            // with NewsItemCodeUpdate data.
            7 -> (owner as NewsAdapter2).also { adapter -> (data as NewsUpdate.NewsItemUpdate).also { item -> adapter.clickCallback?.onItemClick(item.item) } }
            else -> (owner as NewsAdapter2).also { adapter -> (data as NewsUpdate.NewsItemCodeUpdate).also { item -> adapter.clickCallback?.onItemClick(item.item) } }
        }
    }

}
