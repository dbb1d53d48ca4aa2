package imageloading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView

/**
 * Loads images into views with Picasso (the app's singleton, set up by the application). A missing
 * URL shows the placeholder; sizes, when both are given, resize and centre-crop; a focal point keeps
 * that point of the picture in view when it is cropped to the view's shape.
 */
object ImageLoader {

    private fun picasso(context: Context): Picasso = try {
        Picasso.get()
    } catch (e: IllegalStateException) {
        // No PicassoProvider context (the application did not set a singleton): build one.
        Picasso.Builder(context.applicationContext).build().also { Picasso.setSingletonInstance(it) }
    }

    /**
     * Loads url, or shows placeholder when there is no url; width and height resize it, unless the
     * view is a card image with a focal point, which is cropped around that point.
     */
    @JvmStatic
    fun load(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) {
        if (view == null) return
        val request = request(view, url, placeholder) ?: return
        val focalX = (view as? CcImageView)?.focalPointX
        val focalY = (view as? CcImageView)?.focalPointY
        if (focalX != null && focalY != null) {
            // A card image with a focal point is cropped around it rather than at the centre.
            request.transform(FocalPointCrop(view, focalX, focalY))
        } else if (width != null && height != null && width > 0 && height > 0) {
            request.resize(width, height).centerCrop()
        }
        request.into(view)
    }

    /** Loads url cropped to the view around focalPoint (centre-crop when there is none). */
    @JvmStatic
    fun load(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) {
        if (view == null) return
        val request = request(view, url, placeholder) ?: return
        if (focalPoint?.x != null && focalPoint.y != null) {
            request.transform(FocalPointCrop(view, focalPoint.x, focalPoint.y))
        } else {
            request.fit().centerCrop()
        }
        request.into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) =
        load(view, focalPoint, url, placeholder)

    @JvmStatic
    fun loadWithFocalPoint(view: ImageView?, focalPoint: FocalPoint?, url: String?, placeholder: Int?) =
        load(view, focalPoint, url, placeholder)

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) =
        load(view, url, placeholder, width, height)

    @JvmStatic
    fun loadUrl(view: ImageView?, url: String?, placeholder: Int?, width: Int?, height: Int?) =
        load(view, url, placeholder, width, height)

    /** Shows a drawable at once, cancelling any load still aimed at the view. */
    @JvmStatic
    fun loadDrawable(view: ImageView?, drawable: Drawable?) {
        if (view == null) return
        picasso(view.context).cancelRequest(view)
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setImage(view: ImageView?, drawable: Drawable?) = loadDrawable(view, drawable)

    private fun request(view: ImageView, url: String?, placeholder: Int?): RequestCreator? {
        val picasso = picasso(view.context)
        if (url.isNullOrEmpty()) {
            picasso.cancelRequest(view)
            if (placeholder != null && placeholder != 0) view.setImageResource(placeholder) else view.setImageDrawable(null)
            return null
        }
        val request = picasso.load(url)
        if (placeholder != null && placeholder != 0) {
            request.placeholder(placeholder).error(placeholder)
        }
        return request
    }

    /**
     * Crops the picture to the view's aspect ratio with the window centred on (x, y), in the
     * picture's pixels, as far as the picture's edges allow.
     */
    private class FocalPointCrop(private val view: ImageView, private val x: Int, private val y: Int) : Transformation {

        override fun transform(source: Bitmap): Bitmap {
            val viewW = view.width
            val viewH = view.height
            if (viewW <= 0 || viewH <= 0) return source
            val scale = maxOf(viewW.toFloat() / source.width, viewH.toFloat() / source.height)
            val cropW = minOf(source.width, Math.round(viewW / scale))
            val cropH = minOf(source.height, Math.round(viewH / scale))
            val left = (x - cropW / 2).coerceIn(0, source.width - cropW)
            val top = (y - cropH / 2).coerceIn(0, source.height - cropH)
            if (cropW == source.width && cropH == source.height) return source
            val result = Bitmap.createBitmap(source, left, top, cropW, cropH)
            if (result != source) source.recycle()
            return result
        }

        override fun key(): String = "focal($x,$y,${view.width}x${view.height})"
    }
}
