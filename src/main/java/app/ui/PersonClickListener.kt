/*
 * Handles a tap on a player row in the lineup predictor. It first tells the selection listener, if
 * there is one, about the person. Then, when the repository yields a lineup controller for the
 * match, it styles the row by whether that controller holds the player's legacy id. The highlight
 * therefore follows the stored lineup, not the tap itself.
 */
package app.ui

import android.view.View

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person

import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity
import uk.co.wellera.ui.lineupPredictor.LineupPlayerAdapter

internal class PersonClickListener(
    private val owner: LineupPredictionViews,
    private val viewHolder: LineupPlayerAdapter.PlayerViewHolder,
    private val person: Person,
    private val match: Match?,
    private val selectionListener: LineupPredictionActivity.PersonSelectionListener?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val root: View = viewHolder.rootView
        val matchPredictionStore = owner.repository?.getLineupController(owner.context, match)
        selectionListener?.onPersonSelected(person)
        if (matchPredictionStore != null) {
            owner.setSelectedStyle(root, matchPredictionStore.hasPlayer(person.getFieldCcLegacyId().toLong()))
        }
    }
}
