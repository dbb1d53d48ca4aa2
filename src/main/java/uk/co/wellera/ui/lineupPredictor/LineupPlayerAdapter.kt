/*
 * Feeds a RecyclerView from a list of SponsorUpdate items and uses each item's resolveCode() as
 * its view type. Code 5 inflates a player card, 4 a vertical position heading, 9 a blank spacer,
 * and any other code an empty layout that binding hides. Player rows show number, position code,
 * surname and image from the Person. They then ask the repository of the shared
 * LineupPredictionViews for the match's lineup controller, which decides the selected style and
 * the PersonClickListener. The list is stored by reference, so outside changes to it show up in
 * later binds.
 */
package uk.co.wellera.ui.lineupPredictor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.SponsorUpdate
import app.ui.LineupPredictionViews
import app.ui.PersonClickListener
import app.ui.PositionLabels
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcPlayerPosition
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.VerticalLabelView
import uk.co.wellera.R

internal class LineupPlayerAdapter(
    context: Context,
    items: ArrayList<SponsorUpdate?>,
    private val match: Match?,
    private val personListener: LineupPredictionActivity.PersonSelectionListener
) :
    RecyclerView.Adapter<LineupPlayerAdapter.BaseViewHolder>() {
    private val context: Context
    /**
     * The same list object passed to the constructor; its positions index both getItemViewType and
     * onBindViewHolder.
     */
    val items: MutableList<SponsorUpdate?>
    /**
     * One LineupPredictionViews per adapter, built from the constructor's context and shared by
     * every player row for styling and for looking up the lineup controller.
     */
    private val cardBinder: LineupPredictionViews

    init {
        this.items = items
        this.cardBinder = LineupPredictionViews(context)
        this.context = context
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry must be non-null, because its resolveCode() value picks the layout in
        // onCreateViewHolder.
        return items[position]!!.resolveCode()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only codes 5, 9 and 4 get their own layout; any other code still gets a holder from the
     * empty layout, so every position has a view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder: BaseViewHolder? = null
        when (viewType) {
            5 -> {
                holder = PlayerViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_lineup_predictor_player_item, parent, false)
                )
                return holder
            }

            9 -> {
                holder = BaseViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_lineup_predictor_player_empty_space_item, parent, false)
                )
                return holder
            }

            4 -> {
                holder = SectionViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_lineup_predictor_player_section_item, parent, false)
                )
                return holder
            }

            else -> return BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder keeps the item it was last bound to; the casts below rely on code 5 always
        // carrying a PersonSponsorUpdate and code 4 a NameSponsorUpdate.
        holder.item = items[position]
        when (holder.itemViewType) {
            5 -> {
                (holder as PlayerViewHolder).bindViews(
                    (holder.item as SponsorUpdate.PersonSponsorUpdate?)!!.person,
                    match,
                    personListener,
                    cardBinder
                )
            }

            9 -> {}
            4 -> {
                val sectionViewHolder = holder as SectionViewHolder
                val name = (sectionViewHolder.item as SponsorUpdate.NameSponsorUpdate?)!!.name
                // A null section name is looked up as an empty string, and a null label is shown
                // as empty text.
                var text = PositionLabels.getPositionName(context, name ?: "")
                if (text == null) {
                    text = ""
                }
                sectionViewHolder.section.text = (text)
            }

            else -> holder.rootView.visibility = View.INVISIBLE
        }
    }

    internal open inner class BaseViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        var item: SponsorUpdate? = null
    }

    internal inner class PlayerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val image: CcImageView
        val surname: LabelView
        val number: LabelView
        val position: LabelView

        init {
            image = itemView.findViewById(R.id.iw_image)
            surname = itemView.findViewById(R.id.lv_surname)
            position = itemView.findViewById(R.id.lv_position)
            number = itemView.findViewById(R.id.lv_number)
        }

        fun bindViews(
            person: Person,
            match: Match?,
            personListener: LineupPredictionActivity.PersonSelectionListener?,
            cardBinder: LineupPredictionViews
        ) {
            val context = cardBinder.context
            val fieldCcPlayerPosition: FieldCcPlayerPosition? =
                person.fieldCcPlayerPosition
            // Each text is cleared before its optional value is applied, because recycled holders
            // would otherwise keep the previous player's position or number.
            position.text = ""
            fieldCcPlayerPosition?.name?.let {
                position.text = PositionLabels.getPositionCode(context, it)
            }
            val fieldCcNumber = person.fieldCcNumber
            number.text = ""
            if (fieldCcNumber != null) {
                number.text = fieldCcNumber.toInt().toString()
            }
            val profileImage = person.fieldCcProfileImage
            val fieldMediaImage = profileImage?.fieldMediaImage
            // Without a media image, the loader gets a null focal point and an empty URI, with
            // ic_player_fall_back passed as the fallback drawable.
            ImageLoader.load(
                image, if (fieldMediaImage != null) fieldMediaImage.focalPoint else null,
                if (fieldMediaImage != null) fieldMediaImage.uriCc640x640 else "", R.drawable.ic_player_fall_back
            )
            surname.text = (person.fieldCcLastName ?: "")

            // Selection styling needs this match's lineup controller. When the repository or the
            // controller is missing, the row keeps its text and image but gets no new alpha, style
            // or click listener.
            val controller = cardBinder.repository?.getLineupController(context, match)
            if (controller == null) return
            val playerId = person.fieldCcLegacyId
            // A player without a legacy id has no id to check against the controller, so the row
            // is drawn at half opacity and its click listener is removed.
            if (playerId == null) {
                itemView.alpha = 0.5f
                rootView.setOnClickListener(null)
            } else {
                itemView.alpha = 1.0f
                // The legacy id is converted to Long to ask the controller whether it holds this
                // player, and setSelectedStyle shows that result on the row.
                val selected = controller.hasPlayer(person.fieldCcLegacyId.toLong())
                cardBinder.setSelectedStyle(rootView, selected)
                rootView.setOnClickListener(PersonClickListener(cardBinder, this, person, match, personListener))
            }
        }


    }

    /**
     * Heading row for a group of players; its label is set in onBindViewHolder from the
     * NameSponsorUpdate name.
     */
    internal inner class SectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val section: VerticalLabelView

        init {
            section = itemView.findViewById(R.id.lv_section)
        }
    }
}
