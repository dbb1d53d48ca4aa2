/*
 * Shows one player's profile. onCreate reads the person id from the fragment arguments.
 * onCreateView inflates the layout and stores each view to be filled in the nullable fields.
 * onResume looks the player up in PlayersRepository and writes the name, number, photo, HTML bio,
 * stats and sponsors into those views. onResume depends on onCreateView having stored the views,
 * and most writes use !!, so a view missing from the layout throws there. After the player data,
 * each resume logs a screen view to the Fensatro tracker and to Firebase Analytics, each only when
 * its flag on the shared tracker instance is set.
 */
package app.playerprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.ui.ActionTouchListener
import app.ui.PositionLabels
import app.ui.SponsorViewBuilder
import imageloading.ImageLoader
import listeners.Analytics
import analytics.FensatroEventTracker
import analytics.TrackerBase
import analytics2.AnalyticsFragment
import app.feed3.PlayersRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcPlayerPosition
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView
import app.dates.formatLongDate
import callaza.FirebaseHolder
import uk.co.wellera.R

/**
 * Every view field stays null until onCreateView runs. The person id arrives under the argument
 * key "person_id", the key PlayerProfilePagerAdapter uses.
 */
class PlayerProfileFragment : AnalyticsFragment() {
    var appBar: AppBarLayout? = null
    var headerView: View? = null
    var contentView: View? = null
    /**
     * Stays null when there are no arguments or no "person_id" string. onResume then skips all
     * player rendering but still logs both analytics events, without identifiers.
     */
    var personId: String? = null
    var repository: PlayersRepository? = null
    var sponsorAdapter: SponsorViewBuilder? = null
    var photoView: CcImageView? = null
    var nameView: LabelView? = null
    var surnameView: LabelView? = null
    var numberView: LabelView? = null
    var positionView: LabelView? = null
    var bioWebView: NoScrollWebView? = null
    var playerInfoView: View? = null
    var bioItem: View? = null
    var sponsorView: View? = null
    var backgroundCard: View? = null
    var sponsorContainer: LinearLayout? = null
    var positionValue: LabelView? = null
    var footValue: LabelView? = null
    var signedValue: LabelView? = null
    var heightValue: LabelView? = null
    var debutValue: LabelView? = null
    var bornValue: LabelView? = null
    var nationalityValue: LabelView? = null
    var weightValue: LabelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = arguments
            if (args != null) {
                // getString returns null for an absent key, so personId can still be null after
                // this.
                personId = args.getString("person_id")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // framework, not by this call.
        val root = inflater.inflate(R.layout.fragment_player_profile, container, false)

        repository = PlayersRepository.getInstance(requireContext())
        sponsorAdapter = SponsorViewBuilder(requireContext())

        // The cast is to a non-null AppBarLayout, so the layout must contain R.id.appbar or this
        // line throws.
        appBar = root.findViewById<View>(R.id.appbar) as AppBarLayout

        headerView = root.findViewById(R.id.container_header)
        contentView = root.findViewById(R.id.layout_content_profile)
        playerInfoView = root.findViewById(R.id.view_profile_player_information_item)
        sponsorView = root.findViewById(R.id.view_profile_shop_and_sponsor_item)
        backgroundCard = root.findViewById(R.id.background_card_background_big)

        val sponsorContainerView = sponsorView?.findViewById<View>(R.id.container_sponsor)

        // sponsorContainer is the inner layout handed to SponsorViewBuilder. sponsorView is the
        // outer item whose visibility onResume switches.
        sponsorContainer = sponsorView?.findViewById(R.id.container_main_content)

        // The bio item is searched inside contentView, not root, so it must sit under
        // layout_content_profile; the web view is then found inside the bio item.
        bioItem = contentView?.findViewById(R.id.view_profile_bio_item)

        bioWebView = bioItem?.findViewById(R.id.lv_content)

        val bioContainerView = bioItem?.findViewById<View>(R.id.container_bio)

        photoView = headerView?.findViewById(R.id.iw_image)
        // photoView uses a safe call, but these four label casts are non-null, so a missing header
        // or label id throws here instead of leaving the field null.
        nameView = headerView?.findViewById<View>(R.id.lv_name) as LabelView
        surnameView = headerView?.findViewById<View>(R.id.lv_surname) as LabelView
        numberView = headerView?.findViewById<View>(R.id.lv_number) as LabelView
        positionView = headerView?.findViewById<View>(R.id.lv_position) as LabelView


        // The stat labels are searched only inside the player information item. Any that is
        // missing stays null and makes the matching !! write in onResume throw.
        positionValue = playerInfoView?.findViewById(R.id.lv_value_position)
        footValue = playerInfoView?.findViewById(R.id.lv_value_foot)
        signedValue = playerInfoView?.findViewById(R.id.lv_value_signedtoclub)
        heightValue = playerInfoView?.findViewById(R.id.lv_value_height)
        heightValue = playerInfoView?.findViewById(R.id.lv_value_height)
        debutValue = playerInfoView?.findViewById(R.id.lv_value_debut)
        bornValue = playerInfoView?.findViewById(R.id.lv_value_born)
        nationalityValue = playerInfoView?.findViewById(R.id.lv_value_nationality)
        weightValue = playerInfoView?.findViewById(R.id.lv_value_weight)


        // Registered on each onCreateView, on the freshly inflated app bar, with the fragment
        // itself passed to the listener.
        appBar!!.addOnOffsetChangedListener(AppBarOffsetListener(this))


        return root
    }

    /**
     * Rebuilds the profile from the repository on every resume and logs another screen view each
     * time, so returning to the screen repeats all of it.
     */
    override fun onResume() {
        super.onResume()

        val id = personId
        if (id != null) {
            // getPlayer may return null; then no view is touched and only the analytics below run.
            val person = repository!!.getPlayer(id)

            if (person != null) {
                val firstName = person.fieldCcFirstName ?: ""
                val lastName = person.fieldCcLastName ?: ""
                // A missing number maps to -1, which the check below treats as "no number" and
                // leaves numberView unchanged. A real number such as 7 is shown as "7".
                val squadNumber = person.fieldCcNumber?.toInt() ?: -1
                val bio = person.fieldCcBio?.value ?: ""

                // The host must be an AppCompatActivity or absent, or the cast throws. The action
                // bar itself may be null, which skips the title write below.
                val actionBar = (activity as AppCompatActivity?)?.supportActionBar

                if (squadNumber != -1) {
                    val numberText: String = try {
                        squadNumber.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                    numberView!!.text = numberText


                }

                // An empty bio hides the whole bio item. Otherwise the bio is inserted into the
                // HTML template and loaded into the web view.
                if (bio.isNotEmpty()) {
                    bioItem?.visibility = View.VISIBLE

                    if (bio.isNotEmpty()) {
                        // The page styles itself, with a light scheme and a dark one chosen by
                        // prefers-color-scheme. Its script opens and closes accordion panels and
                        // wraps each table in a horizontally scrolling div. Only {{MAIN-CONTENT}}
                        // is replaced below, so the {{ADDITIONAL-STYLE}} marker stays in the page
                        // text.
                        val template: String = "<!DOCTYPE html>\n" + "<html>\n" + "\n" + "<head>\n" + "    <meta charset=\"utf-8\">\n" + "    <meta name=\"viewport\"" + " content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" + "    <title>News</title>\n" + "    <style>\n" + "        body {\n" + "            margin: 0;\n" + "            font-family: 'museosans_500';\n" + "            background: #fffef4;\n" + "            color: #2b2a2b;\n" + "            -webkit-touch-callout: none\n" + "        }\n" + "\n" + "        h1,\n" + "        h2,\n" + "        h3,\n" + "        h4,\n" + "        h5,\n" + "        h6 {\n" + "            font-family: 'museosans_700';\n" + "        }\n" + "\n" + "        a {\n" + "            font-weight: bold;\n" + "            text-decoration: none;\n" + "            color: #374F46\n" + "        }\n" + "\n" + "        img {\n" + "            width: 100%;\n" + "            height: auto\n" + "        }\n" + "\n" + "        table {\n" + "            border-collapse: collapse;\n" + "        }\n" + "\n" + "        table,\n" + "        th,\n" + "        td {\n" + "            border: 1px solid #374F46;\n" + "            margin-bottom: 16px;\n" + "        }\n" + "\n" + "        th,\n" + "        td {\n" + "            padding: 8px;\n" + "        }\n" + "\n" + "        .main-content {\n" + "            font-family: 'museosans_500';\n" + "            padding: 0 16px 16px 16px;\n" + "            -webkit-margin-before: 0;\n" + "            line-height: 133%\n" + "        }\n" + "\n" + "        .main-content>p:first-of-type {\n" + "            font-family: 'museosans_700';\n" + "        }\n" + "\n" + "        .placeholder {\n" + "            display: block;\n" + "            width: 100%;\n" + "            height: 8px;\n" + "            margin-bottom: 16px;\n" + "            background: linear-gradient(290deg, #F2F0DF, #F2F0DF 45%, #D9D7C8, #F2F0DF 55%, #F2F0DF);\n" + "            background-size: 300% 300%;\n" + "            background-attachment: fixed;\n" + "            -webkit-animation: Loading 2s infinite\n" + "        }\n" + "\n" + "        .placeholder.short {\n" + "            width: 70%;\n" + "            margin-bottom: 30px\n" + "        }\n" + "\n" + "        .main-content>.placeholder:first-child {\n" + "            margin-top: 24px\n" + "        }\n" + "\n" + "        .table-scroll {\n" + "            overflow-x: auto;\n" + "        }\n" + "\n" + "        .carbon_app_element {\n" + "            margin: 16px 0\n" + "        }\n" + "\n" + "        .carbon_app_embed_container {\n" + "            position: relative;\n" + "            width: 100%;\n" + "            height: 0;\n" + "            padding-top: 56.25%;\n" + "            /* 16:9 aspect ratio */\n" + "        }\n" + "\n" + "        .carbon_app_embed {\n" + "            position: absolute;\n" + "            top: 0;\n" + "            left: 0;\n" + "            bottom: 0;\n" + "            right: 0;\n" + "            width: 100%;\n" + "            height: 100%\n" + "        }\n" + "\n" + "        .carbon_accordion {\n" + "            color: #2b2a2b;\n" + "            background: #F2F0DF;\n" + "            font-family: 'museosans_700';\n" + "            font-size: 18px;\n" + "            padding: 16px;\n" + "            width: 100%;\n" + "            text-align: left;\n" + "            border: none;\n" + "            outline: none;\n" + "            transition: 0.3s;\n" + "        }\n" + "\n" + "        .carbon_accordion.active {\n" + "            background: #F2F0DF;\n" + "        }\n" + "\n" + "        .carbon_accordion:after {\n" + "            content: '\\002B';\n" + "            float: right;\n" + "            margin-left: 16px;\n" + "        }\n" + "\n" + "        .carbon_accordion.active:after {\n" + "            content: \"\\2212\";\n" + "        }\n" + "\n" + "        .carbon_accordion_panel {\n" + "            padding: 0 16px;\n" + "            max-height: 0;\n" + "            opacity: 0;\n" + "            overflow: hidden;\n" + "            transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;\n" + "        }\n" + "\n" + "        @-webkit-keyframes Loading {\n" + "            0% {\n" + "                background-position: 100%\n" + "            }\n" + "            100% {\n" + "                background-position: 0%\n" + "            }\n" + "        }\n" + "\n" + "        @media (inverted-colors) {\n" + "            img,\n" + "            video {\n" + "                filter: invert(100)\n" + "            }\n" + "        }\n" + "\n" + "        @media (prefers-color-scheme: dark) {\n" + "            body {\n" + "                background: #1a1a1a;\n" + "                color: #fffef4\n" + "            }\n" + "            a {\n" + "                color: #C1E6D8\n" + "            }\n" + "            table,\n" + "            th,\n" + "            td {\n" + "                border: 1px solid #C1E6D8;\n" + "            }\n" + "            .placeholder {\n" + "                background: linear-gradient(290deg, #2b2a2b, #2b2a2b 45%, #383738, #2b2a2b 55%, #2b2a2b);\n" + "                background-size: 300% 300%;\n" + "                background-attachment: fixed;\n" + "                -webkit-animation: Loading 2s infinite\n" + "            }\n" + "            .carbon_accordion {\n" + "                color: #fffef4;\n" + "                background: #2b2a2b;\n" + "            }\n" + "            .carbon_accordion.active {\n" + "                background: #2b2a2b;\n" + "            }\n" + "        }\n" + "\n" + "        {{ADDITIONAL-STYLE}}\n" + "\n" + "    </style>\n" + "</head>\n" + "\n" + "<body>\n" + "    <div class=\"main-content\">{{MAIN-CONTENT}}</div>\n" + "    <script type=\"text/javascript\">\n" + "        var acc = document.getElementsByClassName(\"carbon_accordion\");\n" + "        var i;\n" + "        for (i = 0; i < acc.length; i++) {\n" + "            acc[i].addEventListener(\"click\", function() {\n" + "                this.classList.toggle(\"active\");\n" + "                var panel = this.nextElementSibling;\n" + "                if (panel.style.maxHeight) {\n" + "                    panel.style.maxHeight = null;\n" + "                } else {\n" + "                    panel.style.maxHeight = panel.scrollHeight + \"px\";\n" + "                }\n" + "                if (panel.style.opacity) {\n" + "                    panel.style.opacity = null;\n" + "                } else {\n" + "                    panel.style.opacity = \"1\";\n" + "                }\n" + "            });\n" + "        }\n" + "\n" + "        function wrap(el, wrapper) {\n" + "            el.parentNode.insertBefore(wrapper, el);\n" + "            wrapper.appendChild(el);\n" + "            wrapper.classList.add('table-scroll');\n" + "        }\n" + "        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n" + "    </script>\n" + "</body>\n" + "\n" + "</html>"
                        // The match is case-sensitive (ignoreCase false), and the bio markup is
                        // inserted unchanged as the body of the main-content div.
                        val html: String = template.replace("{{MAIN-CONTENT}}", bio, false)
                        val webSettings = bioWebView!!.settings
                        // JavaScript must be on for the template's accordion and table-wrapping
                        // script to run.
                        webSettings.javaScriptEnabled = true
                        bioWebView!!.webChromeClient = WebChromeClient()
                        // The web view is not a scroll container, so scrolling is left to the
                        // surrounding layout, and its touches go to ActionTouchListener.
                        bioWebView!!.isScrollContainer = false
                        bioWebView!!.setOnTouchListener(ActionTouchListener(1))
                        
                        // Relative URLs in the page resolve against the app's fonts asset folder;
                        // the page is decoded as UTF-8.
                        bioWebView!!.loadDataWithBaseURL("file:///android_asset/fonts/", html, "text/html", "UTF-8", null)
                    }
                } else {
                    bioItem?.visibility = View.GONE
                }

                // The header shows first and last name separately, while the action bar title
                // shows only the last name.
                surnameView?.text = lastName
                nameView?.text = firstName
                actionBar?.title = lastName

                val profileImage = person.fieldCcProfileImage
                // imageUrl and focalPoint are set together from the same media, and only when the
                // profile image, its media and its 960x960 URI are all present.
                var imageUrl: String? = ""

                var focalPoint: FocalPoint? = null

                if (profileImage != null) {
                    val media = profileImage.fieldMediaImage
                    if (media != null) {
                        val uri = media.uriCc960x960
                        if (uri != null) {
                            imageUrl = uri
                            focalPoint = media.focalPoint
                        }
                    }
                }

                val placeholder = R.drawable.ic_player_fall_back
                // The load requests 750 by 750, smaller than the 960x960 rendition the URL names.
                val w = 750
                val h = 750

                // The focal point is applied only when both coordinates are present, and before
                // ImageLoader.load is called. Otherwise photoView keeps whatever focal point it
                // already had.
                if (focalPoint != null) {
                    val fx = focalPoint.x
                    val fy = focalPoint.y

                    if (fx != null && fy != null) {
                        photoView!!.focalPointY = fy
                        photoView!!.focalPointX = fx
                    }
                }
                ImageLoader.load(photoView, imageUrl, placeholder, w, h)

                val ctx: Context? = context

                val position: FieldCcPlayerPosition? = person.fieldCcPlayerPosition

                // PositionLabels turns the raw position name into display text using the context.
                // A null position passes a null name, and the result itself may be null.
                val displayedPosition: String? =
                    PositionLabels.getPositionName(ctx, position?.name)

                // Each stat shows "-" when its field is null or empty. For example, a null height
                // and an empty weight both display "-".
                val foot =
                    person.fieldCcFoot.takeIf { !it.isNullOrEmpty() } ?: "-"
                val height =
                    person.fieldCcHeight.takeIf { !it.isNullOrEmpty() } ?: "-"
                val nationality =
                    person.fieldCcNationality.takeIf { !it.isNullOrEmpty() } ?: "-"
                val weight =
                    person.fieldCcWeight.takeIf { !it.isNullOrEmpty() } ?: "-"

                // Missing dates also show "-". Present dates are written out by formatLongDate.
                val born = if (person.dateofbirthLocaldataTime != null) person.dateofbirthLocaldataTime.formatLongDate() else "-"
                val debut = if (person.debutLocaldataTime != null) person.debutLocaldataTime.formatLongDate() else "-"
                val signed = if (person.dateSignedLocaldataTime != null) person.dateSignedLocaldataTime.formatLongDate() else "-"

                // A "-" label leaves the header position blank. The stats list below computes the
                // label again from the same name and shows it unchanged, "-" included.
                if (displayedPosition != null && displayedPosition == "-") {
                    positionView!!.text = ""
                } else {
                    positionView!!.text = displayedPosition
                }

                positionValue!!.text = PositionLabels.getPositionName(context, person.fieldCcPlayerPosition?.name)
                footValue!!.text = foot
                signedValue!!.text = signed
                heightValue!!.text = height
                debutValue!!.text = debut
                bornValue!!.text = born
                nationalityValue!!.text = nationality
                weightValue!!.text = weight

                val sponsorContainer2: View? = sponsorView

                // sponsorContainer is dereferenced with !! even when there are no sponsors, so the
                // container must exist. The outer item is hidden first and shown again only after
                // sponsors were added.
                val sponsorLayout = sponsorContainer!!
                sponsorContainer2?.visibility = View.GONE

                val sponsors: List<Sponsor>? = person.ccSponsorList
                var hasSponsors = false

                // Sponsors are added only for a list with at least one entry. SponsorViewBuilder
                // gets the target layout, the list and the night flag from the current
                // configuration.
                if (sponsors != null && sponsors.size > 0) {
                    // UI_MODE_NIGHT_MASK / UI_MODE_NIGHT_YES
                    val night = (resources.configuration.uiMode and 0x30) == 32
                    if (sponsorAdapter != null) {
                        sponsorAdapter!!.addSponsorsByLevel(sponsorLayout, sponsors, night)
                    }
                    hasSponsors = true
                }

                if (hasSponsors) {
                    sponsorContainer2?.visibility = View.VISIBLE
                }

                val bundle: Bundle = Bundle()
                bundle.putString("Player_ID", person.id)
                bundle.putString("Name", firstName)

            }
        }

        // These analytics run on every resume, whether or not the player was found, and id may be
        // null here.
        val screenName = "player_profile"
        val action = "view"

        val tracker: TrackerBase = FensatroEventTracker.instance

        // A new random UUID is passed to trackEvent on each resume, so no two resumes share this
        // value.
        val screenField: String = java.util.UUID.randomUUID().toString()

        if (tracker.fensatroEnabled) {
            val event: CcaEventData = CcaEventData()

            // The event is filled from the category "screens", the screen name and the action
            // "view".
            Analytics.populate(
                event,
                "screens",
                screenName,
                action
            )

            if (id != null) {
                // The same player id goes into identifier1 and identifier3. Without an id, both
                // keep the values CcaEventData was created with.
                event.identifier1 = id
            }

            if (id != null) {
                event.identifier3 = id
            }

            trackEvent(screenField, event)
        }

        // Firebase and Fensatro are checked independently, so one resume can log to either, both
        // or neither.
        if (tracker.firebaseEnabled) {
            // The name joins the same "screens", "view" and "player_profile" parts used for the
            // Fensatro event.
            val eventName: String = "screens_view_player_profile"
            val params: Bundle = Bundle()

            if (id != null) {
                // The Firebase parameter name is "Player ID", with a space, unlike the Fensatro
                // fields.
                params.putString("Player ID", id)
            }

            // firebaseAnalytics is nullable, so when it is null the safe call skips logging
            // without error.
            FirebaseHolder.firebaseAnalytics?.logEvent(eventName, params)
        }
    }

}
