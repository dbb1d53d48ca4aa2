/*
 * Container fragment that pairs a ViewPager of news pages with a TabLayout. On attach it requires
 * its host to implement three listener interfaces and keeps each as a typed reference.
 * retainInstance keeps this instance across host recreation, so each new onAttach reassigns the
 * stored listeners while onCreateView rebuilds the view.
 */
package uk.co.wellera.ui.latest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.peltavio.adapter.ActionListener
import app.news.NewsPagerAdapter
import app.leaguetable.LeagueTableFragment.OnLeagueTableLoadedListener
import uk.co.wellera.R
import uk.co.wellera.ui.live_scores.LiveScoresFragment.MatchesListInteractionListener

class Latest_containerFragment : Fragment {

    /**
     * Set in onAttach to the host context cast to each interface, and null before the first
     * attach.
     */
    var blueBirdsListener: ActionListener? = null
    var teamTabListener: OnLeagueTableLoadedListener? = null
    var matchesListener: MatchesListInteractionListener? = null

    constructor() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A single missing interface is enough to throw, so the fragment cannot attach to a host
        // that lacks any one of them.
        if (context !is ActionListener ||
            context !is OnLeagueTableLoadedListener || context !is MatchesListInteractionListener) {
            throw RuntimeException(context.toString() +
                    " must implement OnBlueBirdsListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener" +
                    " && MatchesListFragment.OnMatchesListFragmentInteractionListener")
        } else {
            blueBirdsListener = context as ActionListener
            teamTabListener = context as OnLeagueTableLoadedListener
            matchesListener = context as MatchesListInteractionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_latest_container, container, false)

        val context = view.context
        // A new adapter is built on every view creation; using childFragmentManager keeps the page
        // fragments nested under this fragment rather than under the activity.
        val adapter = NewsPagerAdapter(context, childFragmentManager)

        val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = adapter

        val tabLayout = view.findViewById<TabLayout>(R.id.tabs)
        // Creates one tab per adapter page and keeps tab selection and page selection in step.
        tabLayout.setupWithViewPager(viewPager)

        return view
    }

    override fun onDetach() {
        super.onDetach()
    }
}
