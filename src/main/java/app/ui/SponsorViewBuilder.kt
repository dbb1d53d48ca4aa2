/*
 * Builds sponsor logo grids inside a LinearLayout container. addSponsorsByLevel clears the
 * container and splits sponsors into a Primary group and the rest. It passes each group to
 * addSponsors, which lays the sponsors out in rows of at most three cells. Each cell comes from
 * createSponsorLayout: a centred logo, dark or regular by the anchored flag, clickable when the
 * sponsor has a main link.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.outline.DimensionUtils
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor
import uk.co.wellera.R

@Suppress("NestedLambdaShadowedImplicitParameter")
class SponsorViewBuilder constructor(val context: Context) {

    fun addSponsors(
        sponsorsContainer: LinearLayout,
        sponsors: ArrayList<Sponsor?>,
        anchoredSponsor: Boolean,
    ) {
        // Every row is 80dp tall, converted to pixels once per call.
        val sponsorViewHeight = DimensionUtils.dpToPx(80f).toInt()
        var sponsorRow: LinearLayout? // Always add new row if first or existing rows already have 3 sponsors
        val inflater = context
        val lp: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            sponsorViewHeight, 2.0f
        )
        // A fresh row is always appended first, so each call starts on a new line and two groups
        // never share a row.
        sponsorRow = LinearLayout(inflater)
        sponsorRow.layoutParams = lp
        sponsorRow.orientation = LinearLayout.HORIZONTAL
        sponsorsContainer.addView(sponsorRow)

        for (sponsor in sponsors) {
            // The container's last child is the current row. It is reused while it holds fewer
            // than three cells; otherwise a new row is added. For five sponsors, the first three
            // fill the fresh row. The fourth finds it full and opens a second row, and the fifth
            // joins it, giving rows of three and two.
            val existingSponsorRow =
                sponsorsContainer.getChildAt(sponsorsContainer.childCount - 1)
            // If existing sponsor row passed, assign to this
            if (existingSponsorRow is LinearLayout && existingSponsorRow.childCount < 3) {
                sponsorRow = existingSponsorRow
            } else {
                val inf = context
                val lp1: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    sponsorViewHeight, 2.0f
                )
                sponsorRow = LinearLayout(inf)
                sponsorRow.layoutParams = lp1
                sponsorRow.orientation = LinearLayout.HORIZONTAL
                sponsorsContainer.addView(sponsorRow)
            }
            // A null sponsor entry throws here.
            val sponsorViewContainer = createSponsorLayout(sponsor!!, anchoredSponsor)
            if (sponsorRow != null) {
                sponsorRow.addView(sponsorViewContainer)
            }
        }
    }

    fun createSponsorLayout(
        sponsor: Sponsor,
        anchoredSponsor: Boolean,
    ): RelativeLayout {
        val sponsorViewContainer = RelativeLayout(context)
        // Every cell has weight 1.0 and a 6dp margin on each side.
        val sponsorLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        )
            .apply {
                this.leftMargin = DimensionUtils.dpToPx(6f).toInt()
                this.rightMargin = DimensionUtils.dpToPx(6f).toInt()
            }
        sponsorViewContainer.layoutParams = sponsorLayoutParams
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        val ivLogo = ImageView(context)
        ivLogo.layoutParams = lp
        ivLogo.id = View.generateViewId()

        // Pick the dark or the regular logo variant
        var sponsorLogoUrl = if (anchoredSponsor) {
            // Either URL is null when the media or the variant is absent; the fallback sponsor
            // drawable is passed to ImageLoader alongside it.
            sponsor.fieldCcSponsorMedia?.fieldMediaDarkCcSponsor?.uriCc640x360
        } else {
            sponsor.fieldCcSponsorMedia?.fieldMediaCcSponsor?.uriCc640x360
        }

        ImageLoader.load(ivLogo, sponsorLogoUrl, R.drawable.ic_sponsor_fall_back, null, null)
        // Only sponsors whose main link has a URI become clickable; the others show just the logo.
        if ((sponsor.fieldMainLink != null) && (sponsor.fieldMainLink.uri != null)) {
            val url = sponsor.fieldMainLink.uri
            sponsorViewContainer.setOnClickListener(ActionClickListener(5, this, url))
        }
        sponsorViewContainer.addView(ivLogo)
        return sponsorViewContainer
    }

    fun addSponsorsByLevel(
        sponsorsContainer: LinearLayout,
        sponsors: List<Sponsor?>,
        anchoredSponsor: Boolean,
    ) {
        val primarySponsorList: ArrayList<Sponsor?> = ArrayList(0)
        val levelSponsorList: ArrayList<Sponsor?> = ArrayList(0)

        for (sponsor in sponsors) {
            // A null sponsor, or one without a level name, falls into the non-Primary group in its
            // original order.
            val levelName = sponsor?.fieldCcSponsorLevel?.name
            if (levelName == "Primary") {
                primarySponsorList.add(sponsor)
            } else {
                levelSponsorList.add(sponsor)
            }
        }

        // Clearing first means a repeated call replaces the previous grid instead of appending to
        // it.
        sponsorsContainer.removeAllViews()

        // Add sponsors with "Primary" level
        if (primarySponsorList.size > 0) {
            // Primary sponsors are added first, so they appear above the other levels; an empty
            // group adds no row at all.
            addSponsors(
                sponsorsContainer,
                primarySponsorList, anchoredSponsor
            )
        }

        // Add sponsors with level other than "Primary"
        if (levelSponsorList.size > 0) {
            addSponsors(
                sponsorsContainer,
                levelSponsorList, anchoredSponsor
            )
        }
    }

}
