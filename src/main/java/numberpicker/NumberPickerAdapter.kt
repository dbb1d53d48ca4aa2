/*
 * Shows a list of strings as RecyclerView rows, each inflated from one layout with its text set on
 * bind. RecyclerView builds holders through onCreateViewHolder, then fills them by position from
 * items, whose size getItemCount reports.
 */
package numberpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.outline.DimensionUtils
import uk.co.wellera.R
import uk.co.wellera.R.id as ViewId

class NumberPickerAdapter(context: Context, val items: MutableList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colorSelected: Int = ContextCompat.getColor(context, R.color.claret)
    private val colorDeselected: Int = ContextCompat.getColor(context, R.color.fill_white)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder instances.
        val itemHolder = holder as ItemViewHolder
        val item = items[position]
        val margin = 0
        // The first item gets extra space above it, the last one extra space below it
        if (position == 0) {
            DimensionUtils.setMargins(itemHolder.title, margin, DimensionUtils.dpToPx(42f).toInt(), margin, margin)
        } else if (position == itemCount - 1) {
            DimensionUtils.setMargins(itemHolder.title, margin, margin, margin, DimensionUtils.dpToPx(42f).toInt())
        } else {
            // Middle rows reset every margin to zero, because a recycled view may still carry the
            // 42dp margin from an end row.
            DimensionUtils.setMargins(itemHolder.title, margin, margin, margin, margin)
        }
        itemHolder.title.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        val itemView = inflater.inflate(R.layout.view_number_picker_item, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView

        init {
            // The title is looked up once per holder, not on every bind, and the !! throws if the
            // layout lacks this id.
            title = itemView.findViewById(ViewId.lv_title)!!
        }
    }
}
