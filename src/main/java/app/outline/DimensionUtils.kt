package app.outline

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import uk.co.wellera.R

/**
 * Static view helpers the screens share: dp conversion, margins, icons set from a drawable resource
 * with an optional tint, and the fallback image of the feed adapters.
 */
object DimensionUtils {

    /** dp to pixels with the device density. */
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    /** The drawable of drawableRes, tinted with color (a copy, so other users keep theirs). */
    @JvmStatic
    fun tintedDrawable(context: Context, drawableRes: Int, color: Int?): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
        if (color == null) return drawable
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    /** Shows drawableRes in the view, tinted with tintColor; null leaves the drawable's colours. */
    @JvmStatic
    fun setIcon(view: ImageView?, drawableRes: Int, tintColor: Int?) {
        if (view == null) return
        view.setImageResource(drawableRes)
        setImageTint(view, tintColor)
    }

    /** Tints whatever the view shows; null clears the tint. */
    @JvmStatic
    fun setImageTint(view: ImageView?, color: Int?) {
        if (view == null) return
        ImageViewCompat.setImageTintList(view, if (color == null) null else ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun setTint(view: ImageView?, color: Int?) = setImageTint(view, color)

    @JvmStatic
    fun tintImage(view: ImageView?, color: Int?) = setImageTint(view, color)

    @JvmStatic
    fun tintImageView(view: ImageView?, color: Int?) = setImageTint(view, color)

    @JvmStatic
    fun setTintedDrawable(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    @JvmStatic
    fun setTintedImage(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    @JvmStatic
    fun applyTint(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    @JvmStatic
    fun tintView(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    @JvmStatic
    fun setDrawable(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    @JvmStatic
    fun loadImage(view: ImageView?, drawableRes: Int, color: Int?) = setIcon(view, drawableRes, color)

    /**
     * The image a feed adapter falls back on when an item has none (SummaryAdapter's
     * fallbackDrawable); the screens ask for it under these names.
     */
    @JvmStatic
    fun iconFallback(): Int = R.drawable.latestmagefall

    @JvmStatic
    fun getColumnCount(): Int = iconFallback()

    @JvmStatic
    fun getCustomFeedColumnCount(): Int = iconFallback()

    @JvmStatic
    fun getDimension(): Int = iconFallback()

    @JvmStatic
    fun getIconTextSize(): Int = iconFallback()

    @JvmStatic
    fun getSpanCount(): Int = iconFallback()
}
