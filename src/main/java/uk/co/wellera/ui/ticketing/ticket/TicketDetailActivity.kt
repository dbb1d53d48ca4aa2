/*
 * Looks up the group named by the EXTRA_GROUP_KEY extra in the shared TicketDetailModel,
 * subscribes to its tickets, and builds one pager page per match or season ticket id. The progress
 * view shows while waiting. A missing stream, an error, or a group with no usable ids shows the
 * error view instead. Ticket pages call onSuccess once they have loaded, and the wallet's answer
 * arrives in onActivityResult, which sets RESULT_OK for this screen's caller.
 */
package uk.co.wellera.ui.ticketing.ticket

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.ticket.detail.TicketDetailModel
import app.ticket.detail.TicketPagerAdapter
import io.reactivex.disposables.CompositeDisposable
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import uk.co.wellera.R

/**
 * The tickets of one group of the tickets list (a match or a season), a page each (TicketDetailFragment: seat,
 * entrance, price, QR code and the add-to-wallet button).
 */
class TicketDetailActivity : AppCompatActivity() {

    /** The screen's views. */
    class Binding(val toolbar: Toolbar, val pager: ViewPager2, val errorView: View, val progressView: View)

    /**
     * Set at the start of onCreate; requireBinding throws before that.
     */
    private var binding: Binding? = null
    /**
     * Holds the group subscription until onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    fun requireBinding(): Binding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_detail)
        binding = Binding(findViewById(R.id.toolbar), findViewById(R.id.view_pager),
            findViewById(R.id.container_no_content), findViewById(R.id.container_progress_bar))
        val toolbar = requireBinding().toolbar
        toolbar.title = "Ticket"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Double-checked creation of the shared model, from the first activity that needs it.
        if (TicketDetailModel.instance == null) {
            synchronized(TicketDetailModel::class.java) {
                if (TicketDetailModel.instance == null) {
                    TicketDetailModel.instance = TicketDetailModel(this)
                }
            }
        }
        // A missing extra becomes an empty key, which still goes to getParser.
        val groupKey = intent.getStringExtra(EXTRA_GROUP_KEY) ?: ""
        val tickets = TicketDetailModel.instance!!.getParser(groupKey)
        // With no stream for the key, the progress view is skipped and the error view is shown
        // directly.
        if (tickets == null) {
            onFailure()
            return
        }
        requireBinding().progressView.visibility = View.VISIBLE
        // A success builds the pages, and any error shows the error view.
        disposables.add(tickets.subscribe({ showTickets(it) }, { onFailure() }))
    }

    /** One page per ticket of the group; a group that is gone (or empty) shows the error view. */
    private fun showTickets(tickets: List<*>?) {
        val ids = ArrayList<String>()
        // Only TicketMatch and TicketSeason entries with a non-null ticketId become pages: a match
        // with id A, a season with a null id and any other object give just [A].
        tickets?.forEach { ticket ->
            val id = when (ticket) {
                is TicketMatch -> ticket.ticketId
                is TicketSeason -> ticket.ticketId
                else -> null
            }
            id?.let { ids.add(it) }
        }
        val binding = requireBinding()
        binding.progressView.visibility = View.GONE
        if (ids.isEmpty()) {
            binding.errorView.visibility = View.VISIBLE
            return
        }
        // The ids keep the stream's order, so page n shows the n-th usable ticket.
        binding.pager.adapter = TicketPagerAdapter(ids, this)
    }

    private fun onFailure() {
        val binding = requireBinding()
        binding.progressView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }

    /** A ticket page's load has answered (MatchView.onSuccess, before its ticket or its error alert): no longer loading. */
    fun onSuccess() {
        requireBinding().progressView.visibility = View.GONE
    }

    /** The wallet's answer to a pass handed over (GoogleWalletTicketHelper.launchLogin, request code 1000). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result for request code 1000 gives the toast and RESULT_OK; cancels and
        // other codes change nothing.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Toast.makeText(this, "Your ticket was added to Google Wallet", Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the subscription stops callbacks into the views of a destroyed screen.
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Callers put the group key under this name.
         */
        const val EXTRA_GROUP_KEY = "ticket_group_key"
    }
}
