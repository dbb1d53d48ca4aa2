/*
 * Supplies one TicketDetailFragment per ticket id to a ViewPager2, passing the id through the
 * fragment arguments so each page loads its own ticket.
 */
package app.ticket.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TicketPagerAdapter(ticketIds: ArrayList<String>, fm: FragmentActivity) :
        FragmentStateAdapter(fm) {

    val ticketIds: List<String> = ticketIds

    override fun getItemCount(): Int = ticketIds.size

    override fun createFragment(position: Int): Fragment {
        val ticketId = ticketIds[position]
        val fragment = TicketDetailFragment()
        val args = Bundle()
        // This key must equal ARG_TICKET_ID in TicketDetailFragment, which reads it in onCreate.
        args.putString("ticketId", ticketId)
        fragment.arguments = args
        return fragment
    }
}
