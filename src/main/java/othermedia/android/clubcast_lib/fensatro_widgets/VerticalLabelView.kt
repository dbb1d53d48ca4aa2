package othermedia.android.clubcast_lib.fensatro_widgets

import android.content.Context
import android.util.AttributeSet

/**
 * A label set on its side (section titles of the line-up predictor's player grid).
 */
class VerticalLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : VerticalTextView(context, attrs, defStyleAttr)
