/*
 * Shows a lineup as a RecyclerView list of SponsorUpdate items, and each item's resolveCode picks
 * its row type. Type 5 rows show a person's profile image with a background colour chosen by rank.
 * Type 9 rows are empty slots, and any other type gets a placeholder layout that is hidden on
 * bind. onCreateViewHolder and onBindViewHolder must use the same codes, because binding casts
 * both the holder and the item by type.
 */
package app.lineup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.SponsorUpdate
import app.ui.LineupPredictionViews
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import uk.co.wellera.R

class PlayerListAdapter(
    context: Context,
    val items: ArrayList<SponsorUpdate>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val themeColors = LineupPredictionViews(context)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The code returned here reaches onCreateViewHolder as viewType and is later reported by
        // the holder, so it chooses both the layout and the binding branch.
        return items[position].resolveCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a BaseViewHolder or a subclass of it, so this cast
        // holds.
        val currentHolder = holder as BaseViewHolder

        // The item is stored before the branch below, so each case reads it from the holder.
        currentHolder.item = items[position]
        when (currentHolder.getItemViewType()) {
            5 -> {
                val myViewHolder = holder as PlayerViewHolder
                // Only PersonSponsorUpdate items may return code 5; any other item with that code
                // fails this cast.
                val player = myViewHolder.item as SponsorUpdate.PersonSponsorUpdate

                // With no media image, an empty URL and a null focal point are passed to
                // ImageLoader together with the fallback drawable.
                var imageUrl = ""
                var imageFocalPoint: FocalPoint? = null
                val profileImage = player.person.fieldCcProfileImage
                val mediaImage = profileImage?.fieldMediaImage
                if (mediaImage != null) {
                    imageUrl = mediaImage.uriCc640x640
                    imageFocalPoint = mediaImage.focalPoint
                }

                ImageLoader.loadImage(
                    myViewHolder.imageView,
                    imageFocalPoint,
                    imageUrl,
                    R.drawable.ic_player_fall_back
                )
                // Rank 1 is green, rank 2 is red, and any other rank uses the theme background.
                // The colour is set on every bind, so a recycled row never keeps a colour from an
                // earlier rank.
                when (player.rank) {
                    1 -> myViewHolder.frame.setBackgroundColor(themeColors.colorGreen)
                    2 -> myViewHolder.frame.setBackgroundColor(themeColors.colorRed)
                    else -> myViewHolder.frame.setBackgroundColor(themeColors.colorBackground)
                }
            }

            9 -> {
                // Empty slots have nothing to bind.
            }

            else -> {
                // INVISIBLE hides the row but keeps its space in the layout.
                currentHolder.view.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            5 -> PlayerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_lineup_predictor_player_circle_item,
                    parent,
                    false
                )
            )

            9 -> BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_lineup_predictor_player_empty_space_item,
                    parent,
                    false
                )
            )

            else -> BaseViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
            )
        }
    }

    /**
     * itemView must not be null; the constructor throws before findViewById runs.
     */
    inner class PlayerViewHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        val imageView: CcImageView = itemView!!.findViewById(R.id.iw_image)
        val frame: RelativeLayout = itemView!!.findViewById(R.id.frame)
    }

    open inner class BaseViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Null until the first bind, then replaced on each bind.
         */
        var item: SponsorUpdate? = null
    }
}
