package othermedia.android.clubcast_lib.fensatro_widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of the content cards; ImageLoader fills it from a URL or a drawable.
 */
open class CcImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The image's focal point (pixels of the source image), for the screens that crop around it. */
    var focalPointX: Int? = null
    var focalPointY: Int? = null
}
