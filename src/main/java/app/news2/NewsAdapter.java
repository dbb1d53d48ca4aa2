/*
 * Binds a horizontal strip of fixed-width news cards. Each card shows an image with focal point
 * and placeholder, a title, a relative date, a category label and, for videos, a play icon.
 * NewsViewHolder looks up the card's views once. onBindViewHolder stores the bound item on the
 * holder and attaches an ItemClickHandler. That handler later reads the adapter's listener and the
 * holder's item to report taps.
 */
package app.news2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Fensatro_Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.wellera.R;

import app.icons.FieldImageUtils;
import datetime.DateTimeFormatUtils;
import imageloading.ImageLoader;

public final class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Width in pixels forced onto every inflated card.
     */
    public final int cardWidth;
    public final FieldImageUtils helper;
    /**
     * Assigned straight from the constructor argument, so later changes to that list show here
     * once the adapter is notified.
     */
    public final List<Fensatro_Item> items;
    public final NewsListFragment.ItemClickListener listener;

    /**
     * The context argument is not stored.
     */
    public NewsAdapter(Context context, ArrayList arrayList, int i, NewsListFragment.ItemClickListener itemClickListener) {
        this.items = arrayList;
        this.cardWidth = i;
        this.listener = itemClickListener;
        this.helper = new FieldImageUtils();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
        // Entries are cast to Item, so an element of another Fensatro_Item type throws
        // ClassCastException here.
        Item item = (Item) this.items.get(i);
        // Stored before anything else so a click on this holder reports this item.
        newsViewHolder.item = item;
        // URL and focal point both come from the same field image, letting the loader crop around
        // the focal point; the drawable is the placeholder.
        String fieldImageUrl = this.helper.getFieldImageUrl(item.getFieldImage());
        FocalPoint focalPoint2 = this.helper.getFocalPoint(item.getFieldImage());
        CcImageView ccImageView = newsViewHolder.image;
        Integer valueOf = Integer.valueOf((int) R.drawable.latestmagefall);
        ImageLoader.load(ccImageView, focalPoint2, fieldImageUrl, valueOf);
        String title = item.getTitle();
        if (title == null) {
            title = "";
        }
        newsViewHolder.title.setText(title);
        // Creation time is shown relative to now rather than as a calendar date.
        newsViewHolder.date.setText(DateTimeFormatUtils.timeAgoFromEpoch(item.getCreated()));
        String type = item.getType();
        if (type == null) {
            type = "";
        }
        // The category label shows the category name, and is cleared when there is none.
        if (!(item.getFieldCategory() == null || item.getFieldCategory().getName() == null)) {
            String name = item.getFieldCategory().getName();
            if (name == null) {
                name = "";
            }
            newsViewHolder.category.setText(name);
        } else {
            newsViewHolder.category.setText("");
        }
        // The play icon shows only for type "video", and a
        // null type counts as empty.
        newsViewHolder.playButton.setVisibility(type.equals("video") ? View.VISIBLE : View.GONE);
        // A fresh handler per bind ties the click to this adapter and holder.
        newsViewHolder.root.setOnClickListener(new ItemClickHandler(this, newsViewHolder));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the parent's layout params exist but the view is
        // added by RecyclerView.
        View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_news_horizontal_a_item, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflateView.getLayoutParams();
        // Overrides the layout's width so every card is exactly cardWidth wide.
        layoutParams.width = this.cardWidth;
        inflateView.setLayoutParams(layoutParams);
        return new NewsViewHolder(inflateView);
    }

    /**
     * Caches the card's child views, all found inside the view_news_card_item container rather
     * than the root.
     */
    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final CcImageView image;
        /**
         * Mutable, unlike the view fields, because each bind replaces it.
         */
        public Fensatro_Item item;
        public final LabelView title;
        public final View root;
        public final LabelView date;
        public final ImageView playButton;
        public final LabelView category;

        public NewsViewHolder(View view) {
            super(view);
            this.root = view;
            View findViewById = view.findViewById(R.id.view_news_card_item);
            this.title = (LabelView) findViewById.findViewById(R.id.content);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById.findViewById(R.id.container_content);
            CcImageView ccImageView = (CcImageView) findViewById.findViewById(R.id.iw_image);
            this.image = ccImageView;
            // Clips the image drawing to the view's outline, so the image takes the outline's
            // shape.
            ccImageView.setClipToOutline(true);
            this.date = (LabelView) findViewById.findViewById(R.id.date_time);
            this.playButton = (ImageView) findViewById.findViewById(R.id.iw_playbutton);
            this.category = (LabelView) findViewById.findViewById(R.id.lv_category);
        }
    }
}
