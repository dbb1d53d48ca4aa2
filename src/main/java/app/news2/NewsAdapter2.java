/*
 * Feeds a RecyclerView with a mixed news feed, turning each NewsUpdate into one of several row
 * layouts chosen by its integer code. getItemViewType reports that code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts both the holder and the
 * update to the types that code implies before filling the views. Taps go to listener objects
 * built with this adapter and the bound update, while the side-by-side row calls the item click
 * callback directly. A carousel row nests a horizontal list driven by a separate NewsAdapter that
 * shares this adapter's context, section position and click callback.
 */
package app.news2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.model.NewsUpdate;
import app.icons.FieldImageUtils;
import app.outline.DimensionUtils;
import app.ui.ActionClickListener;
import app.ui.TaggedClickListener2;
import datetime.DateTimeFormatUtils;
import imageloading.ImageLoader;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import uk.co.wellera.R;

/**
 * Declared with the raw RecyclerView.Adapter type, so every holder arrives as
 * RecyclerView.ViewHolder and is cast in onBindViewHolder; the holder classes are inner classes,
 * so each keeps a reference to this adapter.
 */
public  final class NewsAdapter2 extends RecyclerView.Adapter {

    /**
     * The caller's list is stored by reference and rendered directly, so after changing it the
     * owner must call the usual notify methods for rows to update.
     */
    public final List<NewsUpdate> items;
    /**
     * May be null: the side-by-side row checks it before each tap, and it is handed unchanged to
     * every nested carousel adapter.
     */
    public final NewsListFragment.ItemClickListener clickCallback;
    public final NewsListFragment.RetryListener moreCallback;
    /**
     * Created once in the constructor and asked for the image of every item bound by codes 1, 2, 3
     * and 4.
     */
    public final FieldImageUtils imageMapper;
    /**
     * Used only to pass on to each nested NewsAdapter built for a carousel row.
     */
    public final int sectionPosition;
    /**
     * Used for the nested carousel's adapter and layout manager; row layouts are inflated from the
     * parent's context instead.
     */
    public final Context context;


    public NewsAdapter2(Context context,int position, List<NewsUpdate> items, NewsListFragment.RetryListener moreCallback, NewsListFragment.ItemClickListener clickCallback){
        this.items = items;
        this.clickCallback = clickCallback;
        this.moreCallback = moreCallback;
        this.sectionPosition = position;
        this.context = context;
        this.imageMapper = new FieldImageUtils();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the update's code unchanged, so feed codes must be ones the other two methods
     * handle: 1 to 8 and 10 get real rows, and any other value, such as 9, becomes an empty
     * invisible row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).code;
    }

    /**
     * The update is stored on the holder first so each case reads it from nch.item. Every case
     * resets each view it owns, including visibility and fallback category text, because holders
     * are reused for other positions of the same type and would otherwise keep the previous item's
     * values. Each cast of nch.item must agree with the code: code 2 must carry a
     * NewsItemPairUpdate, or the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((BaseHolder)holder).item = items.get(position);
        // The holder's type equals getItemViewType for this position, since onCreateViewHolder
        // built the holder for that type.
        switch (holder.getItemViewType()){
            // news card
            case 1:{
                final NewsCardHolder nch = (NewsCardHolder)holder;
                // Code 1 carries a NewsItemCodeUpdate whose item is cast to Item; a null title is
                // shown as an empty string.
                final NewsUpdate.NewsItemCodeUpdate itemCode = (NewsUpdate.NewsItemCodeUpdate) nch.item;
                final Item newsItem = (Item) itemCode.item;
                String title = newsItem.getTitle();
                if(title == null)
                    title = "";
                final Long created = newsItem.getCreated();
                // The mapper's result is dereferenced at once, so getItemImage must return an
                // image for every bound item.
                FieldMediaImage mediaImage = imageMapper.getItemImage(newsItem);
                ImageLoader.loadImage(nch.image, mediaImage.getFocalPoint(), mediaImage.getUriCc960x540(), R.drawable.latestmagefall);
                nch.title.setText(title);
                nch.date.setText(DateTimeFormatUtils.timeAgoFromEpoch(created));
                // GONE rather than INVISIBLE, so non-video cards give up the play button's space.
                nch.playButton.setVisibility(newsItem.isaVideo() ? View.VISIBLE : View.GONE);
                // When there is no usable category name, this card clears the category text.
                if (newsItem.getFieldCategory()!= null && newsItem.getFieldCategory().getName()!= null && !newsItem.getFieldCategory().getName().isEmpty()){
                    String categoryName = newsItem.getFieldCategory().getName();
                    if (categoryName== null){
                        categoryName = "";
                    }
                    nch.category.setText(categoryName);
                } else {
                    nch.category.setText("");
                }

                // A fresh listener is set on each bind, replacing the one from the previous item,
                // so a tap always carries the update bound here.
                nch.itemView.setOnClickListener(new TaggedClickListener2(8,this,itemCode));
                break;
            }
            // news list item
            case 5:{
                final NewsListHolder nch = (NewsListHolder)holder;
                // Code 5 reads a NewsItemUpdate rather than the NewsItemCodeUpdate of codes 1, 3
                // and 4, and shows no image or play button.
                final NewsUpdate.NewsItemUpdate itemUpdate = (NewsUpdate.NewsItemUpdate) nch.item;
                final Item newsItem = (Item) itemUpdate.item;
                String title = newsItem.getTitle();
                if(title == null)
                    title = "";
                final Long created = newsItem.getCreated();
                nch.title.setText(title);
                nch.date.setText(DateTimeFormatUtils.timeAgoFromEpoch(created));

                // Unlike the card, a list row with a missing or empty category name shows the
                // literal text News instead of blank.
                if (newsItem.getFieldCategory()!= null && newsItem.getFieldCategory().getName()!= null && !newsItem.getFieldCategory().getName().isEmpty()){
                    String categoryName = newsItem.getFieldCategory().getName();
                    if (categoryName== null)
                        categoryName = "";
                    nch.category.setText(categoryName);
                }else{
                    nch.category.setText("News");
                }

                nch.itemView.setOnClickListener(new TaggedClickListener2(7,this,itemUpdate));
                break;
            }
            // section action
            case 8:{
                final ActionHolder nch = (ActionHolder) holder;
                // Code 8 reads a NewsPairUpdate: only the title is displayed, and the summary,
                // with null turned into an empty string, is the link passed to RetryClickListener.
                final NewsUpdate.NewsPairUpdate pairUpdate  = (NewsUpdate.NewsPairUpdate) nch.item;
                String title = pairUpdate.title ;
                if(title == null)
                    title = "" ;
                String summary = pairUpdate.summary;
                if (summary == null)
                    summary = "";
                final String link = summary;
                nch.sectionTitle.setText(title) ;
                nch.itemView.setOnClickListener(new RetryClickListener(this, link));
                break;
            }
            // two news items side by side
            case 2:{
                final SideToSideHolder nch = (SideToSideHolder) holder;
                // Code 2 holds two objects, first and second, both cast to Item; each half is
                // filled independently from its own item.
                final NewsUpdate.NewsItemPairUpdate itemCode = (NewsUpdate.NewsItemPairUpdate) nch.item;
                final Item news1 = (Item) itemCode.first;
                final Item news2 = (Item) itemCode.second;

                String title1 = news1.getTitle();
                if(title1 == null)
                    title1 = "";
                String title2 = news2.getTitle();
                if(title2 == null)
                    title2 = "";

                final Long created1 = news1.getCreated();
                final Long created2 = news2.getCreated();


                String date1 = DateTimeFormatUtils.timeAgoFromEpoch(created1);
                String date2 = DateTimeFormatUtils.timeAgoFromEpoch(created2);

                FieldMediaImage mediaImage1 = imageMapper.getItemImage(news1);
                FieldMediaImage mediaImage2 = imageMapper.getItemImage(news2);

                ImageLoader.loadImage(nch.leftImage, mediaImage1.getFocalPoint(), mediaImage1.getUriCc960x540(),
                        R.drawable.latestmagefall);
                ImageLoader.loadImage(nch.rightImage, mediaImage2.getFocalPoint(), mediaImage2.getUriCc960x540(),
                        R.drawable.latestmagefall);
                nch.leftTitle.setText(title1);
                nch.rightTitle.setText(title2);
                nch.leftDate.setText(date1);
                nch.rightDate.setText(date2);
                // The lambdas capture this pair, so a later rebind installs new listeners for the
                // new pair; with a null clickCallback a tap does nothing.
                nch.leftView.setOnClickListener(v -> {
                    if (clickCallback != null) clickCallback.onItemClick(itemCode.first);
                });
                nch.rightView.setOnClickListener(v -> {
                    if (clickCallback != null) clickCallback.onItemClick(itemCode.second);
                });
                // Each play button is set in both directions because the holder may previously
                // have shown a video.
                if (news1.isaVideo()) {
                    nch.leftPlayButton.setVisibility(View.VISIBLE);
                } else {
                    nch.leftPlayButton.setVisibility(View.GONE);
                }
                if (news2.isaVideo()) {
                    nch.rightPlayButton.setVisibility(View.VISIBLE);
                } else {
                    nch.rightPlayButton.setVisibility(View.GONE);
                }

                // Each half falls back to News when its category is missing or its name is empty,
                // as the list row does.
                if (news1.getFieldCategory()!= null && news1.getFieldCategory().getName()!= null && !news1.getFieldCategory().getName().isEmpty()) {
                    String categoryName1 = news1.getFieldCategory().getName();
                    if (categoryName1== null) {
                        categoryName1 = "";
                    }
                    nch.leftCategory.setText(categoryName1);

                }else {
                    nch.leftCategory.setText("News");
                }

                if (news2.getFieldCategory()!= null && news2.getFieldCategory().getName()!= null && !news2.getFieldCategory().getName().isEmpty()) {
                    String categoryName1 = news2.getFieldCategory().getName();
                    if (categoryName1== null) {
                        categoryName1 = "";
                    }
                    nch.rightCategory.setText(categoryName1);

                }else {
                    nch.rightCategory.setText("News");
                }
                break;
            }
            // image above text
            case 3:{
                final ImageTextHolder nch = (ImageTextHolder) holder;
                // Code 3 uses the card's NewsItemCodeUpdate shape but binds through
                // ImageTextHolder, whose views are looked up directly on the row.
                final NewsUpdate.NewsItemCodeUpdate itemCode = (NewsUpdate.NewsItemCodeUpdate) nch.item;
                // {@link Item} object
                final Item newsItem = (Item) itemCode.item;
                String title = newsItem.getTitle();
                if(title == null)
                    title = "";
                nch.title.setText(title);
                FieldMediaImage mediaImage = imageMapper.getItemImage(newsItem);
                ImageLoader.loadImage(nch.image, mediaImage.getFocalPoint(), mediaImage.getUriCc960x540(),R.drawable.latestmagefall);
                nch.date.setText(DateTimeFormatUtils.timeAgoFromEpoch(newsItem.getCreated()));
                // There is no empty-name test here, so an empty category name is set as is, which
                // gives the same blank text as the else branch.
                if (newsItem.getFieldCategory() != null&& newsItem.getFieldCategory().getName()!= null ) {
                    String categoryName = newsItem.getFieldCategory().getName();
                    if (categoryName== null) {
                        categoryName = "";
                    }
                    nch.category.setText(categoryName);
                } else {
                    nch.category.setText("");
                }
                nch.playButton.setVisibility(newsItem.isaVideo() ? View.VISIBLE : View.GONE);
                // Codes 3 and 4 give ActionClickListener the same arguments, 12 and the
                // NewsItemCodeUpdate.
                nch.itemView.setOnClickListener(new ActionClickListener(12, this, itemCode));
                break;
            }

            // text beside image
            case 4:{
                final TextImageHolder nch = (TextImageHolder) holder;
                // Code 4 binds through the fields inherited from ImageTextHolder; it differs from
                // code 3 only in the inflated layout and the News fallback for a blank category.
                final NewsUpdate.NewsItemCodeUpdate itemCode = (NewsUpdate.NewsItemCodeUpdate) nch.item;
                // {@link Item} object
                final Item newsItem = (Item) itemCode.item;
                String title = newsItem.getTitle();
                if(title == null)
                    title = "";
                nch.title.setText(title);
                FieldMediaImage mediaImage = imageMapper.getItemImage(newsItem);
                ImageLoader.loadImage(nch.image, mediaImage.getFocalPoint(), mediaImage.getUriCc960x540(),R.drawable.latestmagefall);
                nch.date.setText(DateTimeFormatUtils.timeAgoFromEpoch(newsItem.getCreated()));
                nch.playButton.setVisibility(newsItem.isaVideo() ? View.VISIBLE : View.GONE);
                if (newsItem.getFieldCategory() != null && newsItem.getFieldCategory().getName()!= null && !newsItem.getFieldCategory().getName().isEmpty()) {
                    String categoryName01 = newsItem.getFieldCategory().getName();
                    if (categoryName01== null) {
                        categoryName01 = "";
                    }
                    nch.category.setText(categoryName01);

                }else{
                    nch.category.setText("News");
                }
                nch.itemView.setOnClickListener(new ActionClickListener(12, this, itemCode));
                break;
            }
            // section title
            case 7:{
                final SectionHolder nch = (SectionHolder) holder;
                NewsUpdate.NewsTextUpdate textUpdate = (NewsUpdate.NewsTextUpdate) nch.item;
                String text = textUpdate.text ;
                if(text == null)
                    text = "" ;
                nch.sectionTitle.setText(text);
                break;
            }
            // carousel of tagged news
            case 6:{
                final CarouselHolder nch = (CarouselHolder) holder;
                // Code 6 reads a NewsTaggedUpdate: the title labels both headers, the body drives
                // the more container, and the tags supply the nested carousel's items.
                final NewsUpdate.NewsTaggedUpdate newsTaggedUpdate = (NewsUpdate.NewsTaggedUpdate) nch.item;
                String title = newsTaggedUpdate.title ;
                if(title == null)
                    title = "" ;
                String body = newsTaggedUpdate.body;
                if (body == null)
                    body = "";
                final String summary = body ;

                nch.sectionTitle.setText(title);
                ArrayList moreItems = newsTaggedUpdate.tags;
                if(moreItems != null){
                    // A new nested adapter and horizontal layout manager are built on every bind,
                    // so each rebind starts a fresh carousel for the new tags.
                    final NewsAdapter newsAdapter = new NewsAdapter(context, moreItems, sectionPosition, clickCallback);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                    nch.recyclerView.setLayoutManager(layoutManager);
                    nch.recyclerView.setAdapter(newsAdapter);
                    nch.recyclerView.setNestedScrollingEnabled(false);
                    nch.recyclerView.hasFixedSize();
                    // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the
                    // RecyclerView already has an OnFlingListener, which a reused holder keeps
                    // from its first bind, so a snap helper is attached only once per
                    // RecyclerView.
                    if (nch.recyclerView.getOnFlingListener() == null) {
                        LinearSnapHelper snapHelper = new LinearSnapHelper();
                        snapHelper.attachToRecyclerView(nch.recyclerView);
                    }
                } else {
                    // Clearing the adapter stops a reused carousel from showing the previous row's
                    // items when the tags are null.
                    nch.recyclerView.setAdapter(null);
                }
                nch.bottomTitle.setText(title);
                // The listener is set even when the container is hidden below; a GONE view
                // receives no taps.
                nch.moreContainer.setOnClickListener(new ActionClickListener(11, this, summary));

                // A null body was already turned into an empty string, so this comparison cannot
                // throw; only a body equal to this exact marker hides the container, and any other
                // value, including empty, shows it.
                if (summary.equals("none_1@")) {
                    nch.moreContainer.setVisibility(View.GONE);
                } else {
                    nch.moreContainer.setVisibility(View.VISIBLE);
                }

                break;
            }
            // empty space
            case 10:{
                // do the nothing thing
                break;
            }
            // Codes not listed, such as 9, get view_empty_item and are made INVISIBLE, so they
            // still take up layout space; code 10 rows skip this and stay visible.
            default:
                holder.itemView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Each type gets its own layout and holder, and both type 10 and unknown types use a plain
     * BaseHolder with different layouts. The holder made for a type must match the cast in
     * onBindViewHolder: type 4 must create a TextImageHolder. Layouts are inflated with
     * attachToRoot false because RecyclerView attaches each row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_item, parent, false);
            holder = new NewsCardHolder(itemView);
        } else if (viewType == 10) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_empty_space, parent, false);
            holder = new BaseHolder(itemView);
        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_list_item, parent, false);
            holder = new NewsListHolder(itemView);
        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_carousel_item, parent, false);
            holder = new CarouselHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_image_text_item, parent, false);
            holder = new ImageTextHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_text_image_item, parent, false);
            holder = new TextImageHolder(itemView);
        } else if (viewType == 8) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_section_action_item, parent, false);
            holder = new ActionHolder(itemView);
        } else if (viewType == 7) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_section_item, parent, false);
            holder = new SectionHolder(itemView);
        }else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news_sidetoside_item, parent, false);
            holder = new SideToSideHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            holder = new BaseHolder(itemView);
        }
        return holder;
    }
    /**
     * Every holder extends this, so onBindViewHolder can store the update on any holder before
     * switching; itemView holds the same view passed to super.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * Reassigned on every bind because holders are reused for other positions.
         */
        public NewsUpdate item;

        public BaseHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }


    public final class NewsCardHolder extends BaseHolder {
        public final LabelView title;
        public final CcImageView image;
        public final LabelView date;
        public final ImageView playButton;
        public final LabelView category;

        public NewsCardHolder(final View itemView) {
            super(itemView);
            // Title and image are looked up inside the view_news_card_item child, while date, play
            // button and category are searched for from the whole row.
            View newsItemView = itemView.findViewById(R.id.view_news_card_item);
            this.title = newsItemView.findViewById(R.id.content);
            this.image = newsItemView.findViewById(R.id.iw_image);
            image.setClipToOutline(true);
            this.date =  itemView.findViewById(R.id.date_time);
            playButton = itemView.findViewById(R.id.iw_playbutton);
            category = itemView.findViewById(R.id.lv_category);

        }
}

    public final class SideToSideHolder extends BaseHolder{
        public final LabelView leftTitle;
        public final LabelView rightTitle;
        public final LabelView leftDate;
        public final LabelView rightDate;
        public final LabelView leftCategory;
        public final LabelView rightCategory;
        public final CcImageView leftImage;
        public final CcImageView rightImage;
        public final ImageView leftPlayButton;
        public final ImageView rightPlayButton;
        public final View leftView;
        public final View rightView;

        public SideToSideHolder(View itemView) {
            super(itemView);
            // Both halves use the same child ids, so each lookup is scoped to leftView or
            // rightView; a lookup from itemView would return whichever match it found first.
            leftView = itemView.findViewById(R.id.view_news_left);
            rightView = itemView.findViewById(R.id.view_news_right);
            this.leftImage = leftView.findViewById(R.id.iw_image);
            leftImage.setClipToOutline(true);
            this.rightImage = rightView.findViewById(R.id.iw_image);
            rightImage.setClipToOutline(true);
            this.rightTitle = rightView.findViewById(R.id.content);
            this.leftTitle = leftView.findViewById(R.id.content);
            this.leftDate = leftView.findViewById(R.id.date_time);
            this.rightDate = rightView.findViewById(R.id.date_time);

            // Both titles get the same fixed height of 90dp converted to pixels, so their size
            // does not follow the length of the text; the int cast truncates any fraction.
            ViewGroup.LayoutParams rightParams = rightTitle.getLayoutParams();
            rightParams.height = (int) DimensionUtils.dpToPx(90.0f);
            rightTitle.setLayoutParams(rightParams);
            ViewGroup.LayoutParams leftParams = leftTitle.getLayoutParams();
            leftParams.height = (int) DimensionUtils.dpToPx(90.0f);
            leftTitle.setLayoutParams(leftParams);

            this.leftCategory = leftView.findViewById(R.id.lv_category);
            this.rightCategory = rightView.findViewById(R.id.lv_category);
            this.leftPlayButton = leftView.findViewById(R.id.iw_playbutton);
            this.rightPlayButton = rightView.findViewById(R.id.iw_playbutton);

        }
    }

    public final class NewsListHolder extends BaseHolder {
        public final LabelView title;
        public final LabelView date;
        public final LabelView category;

        public NewsListHolder(final View itemView){
            super(itemView);
            this.title =  itemView.findViewById(R.id.content);
            this.date =  itemView.findViewById(R.id.date_time);
            this.category = itemView.findViewById(R.id.lv_category);
        }
    }

    public final class CarouselHolder extends BaseHolder{
        public final LabelView sectionTitle;
        public final RecyclerView recyclerView;
        public final LabelView bottomTitle;
        public final View moreContainer;

        public CarouselHolder(View itemView) {
            super(itemView);
            this.sectionTitle = itemView.findViewById(R.id.lv_section);
            this.recyclerView = itemView.findViewById(R.id.recyclerview);
            this.bottomTitle = itemView.findViewById(R.id.lv_section_bottom);
            moreContainer = itemView.findViewById(R.id.container_more);
        }
    }

    /**
     * Left non-final so TextImageHolder can reuse these lookups; both layouts need an iw_image
     * view, or setClipToOutline throws on a null image.
     */
    public class ImageTextHolder extends BaseHolder{
        public final LabelView title;
        public final CcImageView image;
        public final LabelView date;
        public final ImageView playButton;
        public final LabelView category;

        public ImageTextHolder(View itemView) {
            super(itemView);
            this.title =  itemView.findViewById(R.id.content);
            this.image = itemView.findViewById(R.id.iw_image);
            image.setClipToOutline(true);
            this.date = itemView.findViewById(R.id.date_time);
            playButton = itemView.findViewById(R.id.iw_playbutton);
            category = itemView.findViewById(R.id.lv_category);
        }
    }
    /**
     * Adds only a distinct type, used for code 4 rows inflated from view_news_text_image_item.
     */
    public final class TextImageHolder extends ImageTextHolder {

        protected TextImageHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Code 7 binds only text to this holder and sets no click listener.
     */
    public final class SectionHolder extends BaseHolder{
        public final LabelView sectionTitle;

        public SectionHolder(View itemView) {
            super(itemView);
            this.sectionTitle = itemView.findViewById(R.id.lv_section);
        }
    }

    /**
     * Looks up the same lv_section id as SectionHolder but is inflated from
     * view_section_action_item and gets a RetryClickListener on every code 8 bind.
     */
    public final class ActionHolder extends BaseHolder{
        public final LabelView sectionTitle;

        public ActionHolder(View itemView) {
            super(itemView);
            this.sectionTitle = itemView.findViewById(R.id.lv_section);
        }
    }

}
