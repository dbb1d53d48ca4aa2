/*
 * Fills a summary list holder for two kinds of feed item. bindLinkItem shows a link's thumbnail,
 * title and optional description and makes the container open the link, while bindContentItem
 * shows a content item's title and featured image. Child views are looked up by id on every call.
 * Any view whose data is null is left as it was, so earlier content on a reused holder is not
 * cleared for those fields.
 */
package app.ui

import android.content.Context
import app.peltavio.adapter.SummaryAdapter
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

open class FeedItemBinder {

    fun bindLinkItem(context: Context, viewHolder: SummaryAdapter.ContentReferenceHolder, mFeedItem: FieldCcFeedItem?) {
        val mainContainer = viewHolder.mainContainer
        val imageView = mainContainer.findViewById<CcImageView>(R.id.iw_image)
        val content = mainContainer.findViewById<LabelView>(R.id.content)
        val tvCategory = mainContainer.findViewById<LabelView>(R.id.lv_category)

        // The thumbnail is loaded only when both the thumbnail and its media image exist; its URI
        // and focal point are passed on even if they are null.
        val cc_link_image = mFeedItem?.getFieldCcLinkThumbnail()
        if (cc_link_image != null) {
            val feed_image = cc_link_image.getFieldMediaImage()
            if (feed_image != null) {
                ImageLoader.loadImage(
                    imageView,
                    feed_image.getFocalPoint(),
                    feed_image.getUriCc640x360(),
                    R.drawable.ic_image_placeholder2
                )
            }
        }
        val field_cc_link = mFeedItem?.getFieldCcLink()
        if (field_cc_link != null) {
            content?.setText(field_cc_link.getTitle())
            // The click handler is attached only when a link exists, so an item without a link
            // keeps any listener the container already had.
            mainContainer.setOnClickListener(ActionClickListener(0, field_cc_link, context))
        }
        val description = mFeedItem?.getField_cc_link_description()
        if (description != null) {
            tvCategory?.setText(description)
            tvCategory.setVisibility(android.view.View.VISIBLE)
        } else {
            tvCategory?.setVisibility(android.view.View.GONE)
        }
    }

    /**
     * Unlike bindLinkItem, this loads the image whenever content exists, even without a featured
     * image; in that case the URI and focal point passed are null.
     */
    fun bindContentItem(viewHolder: SummaryAdapter.ContentReferenceHolder, mFeedItem: FieldCcFeedItem?) {
        val mainContainer = viewHolder.mainContainer
        val imageView = mainContainer.findViewById<CcImageView>(R.id.iw_image)
        val content = mainContainer.findViewById<LabelView>(R.id.content)

        val field_cc_content = mFeedItem?.getFieldCcContent()
        if (field_cc_content != null) {
            content.setText(field_cc_content.getTitle())
            val featured_media = field_cc_content.getFieldImage()
            val featured_image = featured_media?.getFieldMediaImage()
            ImageLoader.loadImage(
                imageView,
                featured_image?.getFocalPoint(),
                featured_image?.getUriCc640x360(),
                R.drawable.ic_image_placeholder2
            )
        }
    }
}
