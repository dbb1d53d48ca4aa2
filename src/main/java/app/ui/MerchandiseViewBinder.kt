/*
 * Fills a merchandise card from a product reference with its title, category, image, current price
 * and, when present, its earlier price. It then makes the card open the product link on click
 * through MultiClickListener kind 0, which also logs analytics for the product.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldCcMerchandiseReference
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class MerchandiseViewBinder(val context: Context) : FeedItemBinder() {

    fun bindMerchandise(view: View?, info: FieldCcMerchandiseReference?) {
        // Views are looked up before info is checked for null; with a null view every lookup is
        // null, and each setter below is skipped.
        val imageView = view?.findViewById<ImageView>(R.id.iw_image)
        val headerImageView = view?.findViewById<ImageView>(R.id.iw_item_image)
        val subheaderView = view?.findViewById<LabelView?>(R.id.lv_title_motto)
        val headerTextView = view?.findViewById<LabelView?>(R.id.lv_title)
        val priceTextView = view?.findViewById<LabelView?>(R.id.lv_price_value)
        val priceWasTextView = view?.findViewById<LabelView?>(R.id.lv_price_was_value)
        val wasPriceContainer = view?.findViewById<View?>(R.id.was_price_container)

        // A null product returns at once and leaves the views with whatever they showed before.
        if (info == null) return

        info.name?.let {
            if (headerTextView != null) {
                headerTextView.setText(it)
            }
        }

        info.fieldCcCategory?.let {
            if (subheaderView != null) {
                subheaderView.setText(it)
            }
        }

        info.fieldCcProductImage?.fieldMediaImage?.uriCc640x360?.let {
            ImageLoader.loadImage(
                headerImageView, it, R.drawable.ic_image_placeholder2, null, null
            )
        }

        info.fieldCcNowPrice?.let {
            if (priceTextView != null) {
                priceTextView.setText(it)
            }
        }

        // The earlier-price row is shown only for a non-empty value; a null or empty value hides
        // it with GONE, so it takes no space.
        if (!info.fieldCcWasPrice.isNullOrEmpty()) {
            if (priceWasTextView != null) {
                priceWasTextView.setText(info.fieldCcWasPrice)
            }

            if (wasPriceContainer != null) {
                wasPriceContainer.visibility = View.VISIBLE
            }
        } else {
            if (wasPriceContainer != null) {
                wasPriceContainer.visibility = View.GONE
            }
        }

        // Without a link URI, no click listener is attached here.
        info.fieldCcProductLink?.uri?.let { uri ->

            view?.setOnClickListener(MultiClickListener(this, 0, uri, info))
        }
    }

}
