/*
 * Builds the More tab, which has a grid of eight navigation cards, five social media buttons and a
 * sponsor section filled by a background load. onCreateView inflates the layout, gets or creates
 * the shared SponsorRepository and wires every card and social button to a listener. It then
 * subscribes to the sponsor list on the io scheduler, with results on the main thread. That
 * subscription's Disposable is captured through doOnSubscribe and disposed in onDestroyView. Each
 * onResume reports a screen view to whichever analytics services are switched on.
 */
package uk.co.wellera.ui.more

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.garvono.ConsumerDelegate
import app.garvono.ErrorHideObserver
import app.garvono.ListVisibilityObserver
import app.garvono.MoreNavClickListener
import app.garvono.MoreScoresClickListener
import app.garvono.MoreTicketsClickListener
import app.garvono.MoreWebLinkClickListener
import app.content.ConsumerDispatcher
import app.content.SponsorRepository
import app.ui.SocialLinkClickListener
import app.ui.SocialLinksHolder
import app.ui.SponsorViewBuilder
import analytics.FensatroEventTracker
import analytics2.AnalyticsFragment
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import listeners.Analytics
import observers.CallbackObserver
import callaza.FirebaseHolder
import schedulers.SchedulerProvider
import uk.co.zenvetor.club_widgets.WbaSquareCard
import uk.co.wellera.R
import java.util.UUID

class MoreFragment : AnalyticsFragment() {
    private var clubInfoRepository: SponsorRepository? = null
    /**
     * Set from the inflated root in onCreateView and used there with !!, so it must not be read
     * before that method runs.
     */
    var hostContext: Context? = null
    private var socialLinks: SocialLinksHolder? = null
    var actionLinks: SponsorViewBuilder? = null
    /**
     * Captured when the sponsor load is subscribed; onDestroyView disposes it so no result reaches
     * views that no longer exist.
     */
    private var sponsorDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_more, container, false)

        hostContext = root.context

        // Creates the process-wide SponsorRepository on first use; the inner check stops a thread
        // that waited on the lock from overwriting an instance just stored.
        if (SponsorRepository.instance == null) {
            synchronized(SponsorRepository::class.java) {
                if (SponsorRepository.instance == null) {
                    SponsorRepository.instance = SponsorRepository(hostContext!!)
                }
            }
        }
        clubInfoRepository = SponsorRepository.instance

        socialLinks = SocialLinksHolder(requireContext())
        actionLinks = SponsorViewBuilder(hostContext!!)

        val myArgyleNav = root.findViewById<WbaSquareCard>(R.id.vba_my_argyle)
        val stadiumNav = root.findViewById<WbaSquareCard>(R.id.vba_stadium)
        val teamNav = root.findViewById<WbaSquareCard>(R.id.vba_team)
        val scoresNav = root.findViewById<WbaSquareCard>(R.id.vba_live_scores)
        val tableNav = root.findViewById<WbaSquareCard>(R.id.vba_league_table)
        val ticketsNav = root.findViewById<WbaSquareCard>(R.id.vba_tickets)
        val webNav = root.findViewById<WbaSquareCard>(R.id.vba_website)
        val shopNav = root.findViewById<WbaSquareCard>(R.id.vba_shop)

        // Each of the four listener classes serves two cards, told apart only by the int argument:
        // 0 for the four cards wired here and 1 for the four below.
        shopNav.setOnClickListener(MoreWebLinkClickListener(this, 0))
        webNav.setOnClickListener(MoreScoresClickListener(this, 0))
        ticketsNav.setOnClickListener(MoreTicketsClickListener(this, 0))
        myArgyleNav.setOnClickListener(MoreNavClickListener(this, 0))

        stadiumNav.setOnClickListener(MoreNavClickListener(this, 1))
        tableNav.setOnClickListener(MoreWebLinkClickListener(this, 1))
        scoresNav.setOnClickListener(MoreScoresClickListener(this, 1))
        teamNav.setOnClickListener(MoreTicketsClickListener(this, 1))

        // Social Media container
        val socialMediaContainer = root.findViewById<View>(R.id.view_social_container)
        socialLinks?.let { links ->
            val youtube = socialMediaContainer.findViewById<View>(R.id.container_youtube)
            val instagram = socialMediaContainer.findViewById<View>(R.id.container_instagram)
            val facebook = socialMediaContainer.findViewById<View>(R.id.container_facebook)
            val twitter = socialMediaContainer.findViewById<View>(R.id.container_twitter)
            val tiktok = socialMediaContainer.findViewById<View>(R.id.container_tiktok)
            // YouTube and TikTok go through SocialLinkClickListener with indexes 0 and 1.
            // Instagram, Facebook and Twitter call the holder's open methods directly.
            youtube.setOnClickListener(SocialLinkClickListener(links, 0))
            instagram.setOnClickListener { links.openInstagram() }
            facebook.setOnClickListener { links.openFacebook() }
            twitter.setOnClickListener { links.openTwitter() }
            tiktok.setOnClickListener(SocialLinkClickListener(links, 1))
        }

        // Sponsor section
        val sponsorBuilder = root.findViewById<View>(R.id.view_sponsor_container)

        val mainSection = sponsorBuilder.findViewById<LinearLayout>(R.id.container_main_content)
        val mode = resources.configuration.uiMode
        // The mask keeps only the night bits of uiMode, so other bits cannot affect the flag. The
        // result is true only for night-yes; for example, night-no or undefined yields false.
        val isDarkMode = (mode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        clubInfoRepository?.let {
            // The lock on the repository covers only the loadSponsors call that builds the stream;
            // the subscribe below happens outside it.
            val sponsors = synchronized(it) { it.loadSponsors() }
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe { d -> sponsorDisposable = d }
            // A successful list goes to ListVisibilityObserver with the sponsor container, main
            // section and dark mode flag. An error goes to ErrorHideObserver for the same
            // container, and completion does nothing.
            sponsors.subscribe(
                CallbackObserver(
                    ConsumerDelegate(ListVisibilityObserver(sponsorBuilder, this, mainSection, isDarkMode), 0),
                    ConsumerDispatcher(29, ErrorHideObserver(sponsorBuilder)),
                    Functions.EMPTY_ACTION
                )
            )
        }

        return root
    }

    override fun onDestroyView() {
        sponsorDisposable?.dispose()
        sponsorDisposable = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val tracker = FensatroEventTracker.instance
        // A new random key is made on every resume, so each visit is tracked as its own event.
        val eventKey = UUID.randomUUID().toString()
        if (tracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "more", "view")
            trackEvent(eventKey, data)
        }
        if (tracker.firebaseEnabled) {
            // The name has no spaces, so the replace leaves "screens_view_more" unchanged; nothing
            // is sent if the analytics holder is null.
            val n = "screens_view_more".replace(" ".toRegex(), "_")
            FirebaseHolder.analytics?.logEvent(n, null)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
