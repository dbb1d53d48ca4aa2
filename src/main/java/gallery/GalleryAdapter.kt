package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import imageloading.ImageLoader
import links.LinkHandler
import uk.co.wellera.R

/**
 * The images of a news gallery, one page each. In an article ([fullScreen] false) the images are
 * cropped tiles; in the gallery screen they are shown whole. A tap on an image reports its
 * address to [callback].
 */
class GalleryAdapter(
    val urls: List<*>,
    val fullScreen: Boolean,
    val callback: LinkHandler.Callback?,
) : RecyclerView.Adapter<GalleryAdapter.ImageHolder>() {

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_gallery_image_item, parent, false)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val url = urls[position] as String
        holder.image.scaleType = if (fullScreen) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        ImageLoader.load(holder.image, null, url, R.drawable.ic_image_placeholder2)
        holder.itemView.setOnClickListener { callback?.report(url) }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iw_image)
    }
}
