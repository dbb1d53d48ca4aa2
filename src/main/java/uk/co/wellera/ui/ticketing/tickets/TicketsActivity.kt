/*
 * Shows the signed-in user's tickets in four sorted sections and opens a group's tickets when a
 * row is tapped. onCreate binds the views, makes sure the shared AppTicketRepository exists and
 * asks a TicketsPresenter to load. From then on the presenter drives the screen through the
 * TicketsView callbacks, which switch between the progress bar, the message panel and the rows.
 * Taps arrive through the TicketOnClickListener methods, and each one goes to openTickets, which
 * starts TicketDetailActivity through the result launcher.
 */
package uk.co.wellera.ui.ticketing.tickets

import analytics2.AnalyticsActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import ticket.TicketsDataGrouped
import tickets.TicketOnClickListener
import tickets.TicketsPresenter
import tickets.TicketsView
import tickets2.AppTicketRepository
import tickets2.TicketViews
import uk.co.wellera.R
import uk.co.wellera.ui.ticketing.ticket.TicketDetailActivity

/**
 * The signed-in user's tickets: upcoming matches, season tickets, past matches and expired season tickets, each a
 * section of rows grouped by match or season. A row opens the tickets of its group; coming back reloads the list.
 */
class TicketsActivity : AnalyticsActivity(), TicketsView, TicketOnClickListener {

    /**
     * Created in onCreate, and the views below are also set only there, so each TicketsView call
     * reaches them through safe calls and does nothing before that.
     */
    var ticketsController: TicketsPresenter? = null
    private var ticketsContainer: LinearLayout? = null
    private var progressContainer: View? = null
    private var messageContainer: View? = null
    private var messageView: LabelView? = null

    /** Registered at construction, as result callers must be before the screen starts. */
    private val ticketLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            androidx.constraintlayout.core.state.TaggedDispatcher(this, 20)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "My Tickets"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        ticketsContainer = findViewById(R.id.tickets_container)
        progressContainer = findViewById(R.id.container_progress_bar)
        messageContainer = findViewById(R.id.container_no_content)
        messageView = findViewById(R.id.lv_description)

        // Checked again inside the class lock, so two screens starting at once still create a
        // single shared repository.
        if (AppTicketRepository.instance == null) {
            synchronized(AppTicketRepository::class.java) {
                if (AppTicketRepository.instance == null) {
                    AppTicketRepository.instance = AppTicketRepository(this)
                }
            }
        }
        // The repository is set by this point, so the non-null assertion holds; the presenter gets
        // this screen as its view.
        ticketsController = TicketsPresenter(this, AppTicketRepository.instance!!)
        ticketsController?.loadTickets(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's disposable holder when the screen is destroyed, so the
        // subscriptions it holds end with the screen.
        ticketsController?.disposable?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, closes the screen; the item still goes to
        // super, and super's result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun resetView() {
        // Drops the rows and hides the message, but leaves the progress bar to showLoading and
        // hideLoading.
        ticketsContainer?.removeAllViews()
        messageContainer?.visibility = View.GONE
    }

    override fun showLoading() {
        progressContainer?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressContainer?.visibility = View.GONE
    }

    override fun showTickets(tickets: TicketsDataGrouped) {
        val container = ticketsContainer ?: return
        // Emptied first, so a reload replaces the rows instead of adding to them.
        container.removeAllViews()
        // The section order is fixed. Upcoming and active season groups use the ascending
        // comparator, and past and expired groups use the descending one, so with date-led keys
        // the date nearest to now comes first in each section.
        addSection(container, "Upcoming Matches", tickets.upcomingEvents, TicketViews.NumericPrefixAscComparator())
        addSection(container, "Season Tickets", tickets.activeSeasonTickets, TicketViews.NumericPrefixAscComparator())
        addSection(container, "Past Matches", tickets.pastEvents, TicketViews.NumericPrefixDescComparator())
        addSection(container, "Expired Season Tickets", tickets.expiredSeasonTickets,
            TicketViews.NumericPrefixDescComparator())
    }

    /** A titled section whose rows are the groups in key order (the keys lead with the group's date). */
    private fun addSection(container: LinearLayout, title: String, groups: Map<String, List<TicketClub>>,
                           order: Comparator<String>) {
        // An empty map adds neither a header nor rows, so a section without tickets does not
        // appear.
        if (groups.isEmpty()) return
        container.addView(TicketViews.inflateSectionHeader(this, title))
        // A LinkedHashMap keeps insertion order, so addTicketRows sees the groups in the
        // comparator's order.
        val sorted = LinkedHashMap<String, List<TicketClub>>()
        for (key in groups.keys.sortedWith(order)) {
            sorted[key] = groups.getValue(key)
        }
        TicketViews.addTicketRows(this, container, sorted, this)
    }

    override fun showNoTickets() = showMessage("You don't have any tickets yet.")

    override fun showError() = showMessage("Your tickets could not be loaded. Please try again later.")

    override fun showAccountNotLinked() = showMessage("Link your ticketing account to see your tickets here.")

    override fun showTicketingDisabled() = showMessage("Log in to see your tickets.")

    private fun showMessage(message: String) {
        // Only sets the text and shows the panel; clearing old rows is left to resetView.
        messageView?.text = message
        messageContainer?.visibility = View.VISIBLE
    }

    /**
     * Each of the three tap handlers ignores the season or match and opens the group by its id
     * alone.
     */
    override fun onTicketClick(ticketId: String?, season: TicketSeason) = openTickets(ticketId)

    override fun onMatchTicketClick(ticketId: String?, match: TicketMatch) = openTickets(ticketId)

    override fun onSeasonTicketClick(ticketId: String?, season: TicketSeason) = openTickets(ticketId)

    /** Opens the tickets of a row's group (its key in the grouped tickets). */
    private fun openTickets(groupKey: String?) {
        val intent = Intent(this, TicketDetailActivity::class.java)
        // A null key is still put as the extra.
        intent.putExtra(TicketDetailActivity.EXTRA_GROUP_KEY, groupKey)
        ticketLauncher.launch(intent)
    }
}
