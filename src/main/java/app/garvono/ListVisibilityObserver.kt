/*
 * Callback for a sponsor list: a list with items makes the view visible and passes the list and
 * compact to addSponsorsByLevel for the layout, while an empty list hides the view with GONE. A
 * null actionLinks still leaves the view visible but adds nothing.
 */
package app.garvono

import android.view.View
import android.widget.LinearLayout
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor
import uk.co.wellera.ui.more.MoreFragment

class ListVisibilityObserver(val view: View, val fragment: MoreFragment, val layout: LinearLayout, val compact: Boolean) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        when {
            it.size > 0 -> {
                view.visibility = View.VISIBLE
                fragment.actionLinks?.addSponsorsByLevel(layout, it as List<Sponsor?>, compact)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }
}
