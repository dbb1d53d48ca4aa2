/*
 * Fills a NewsArticleFragment's views from a loaded NewsFeed, acting as an RxJava Observer whose
 * onNext does all the work. For each non-null item it sets the content URL, play button, date,
 * title, header image and category label. It then passes the body to the fragment's feed renderer,
 * and HideImageCallback hides the loading view once rendering finishes. Null items, completion and
 * errors change nothing.
 */
package app.newsdetail;

import android.view.View;
import android.widget.TextView;

import config.AppConfig;

import datetime.DateTimeFormatUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import imageloading.ImageLoader;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

import app.ui.MultiClickListener;

import uk.co.wellera.R;

import util.UrlUtils;

/**
 * Binds news item properties from it's source representation, to
 * UI control values.
 */
public final class NewsDetailBinder implements Observer<Object> {

    public final NewsArticleFragment host;

    public NewsDetailBinder(NewsArticleFragment host) {
        this.host = host;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {

        NewsFeed feed = (NewsFeed) o;

        if (feed != null) {

            // The URL joins the configured base URL to the host's newsPath, not to anything in the
            // feed, and is then passed through UrlUtils.formatUrl.
            host.contentUrl = AppConfig.settings.getBaseUrl() + host.newsPath;
            host.contentUrl = UrlUtils.formatUrl(host.contentUrl);

            String headline = feed.getTitle();

            // A missing title is shown as an empty string rather than passed to setText as null.
            if (headline == null) {
                headline = "";
            }

            // INVISIBLE, unlike GONE, keeps the button's space in the layout for items that aren't
            // videos.
            if (feed.isaVideo()) {
                host.playButton.setVisibility(View.VISIBLE);
            } else {
                host.playButton.setVisibility(View.INVISIBLE);
            }

            // bind the video load here ...
            if (feed.isaVideo()
                    && feed.getFieldHero() != null
                    && feed.getFieldHero().getFieldHeroMedia() != null
                    && feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity() != null
                    && feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity().getFieldCcEntryId() != null) {


                // This binder attaches a click listener only when every step down to the entry id
                // is non-null. A video missing any step still shows the button, but without one.
                final String videoEntryCode = feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity().getFieldCcEntryId();

                host.playButton.setOnClickListener(new MultiClickListener(this, 3, videoEntryCode, feed));
            }


            // Every branch below assigns both values before the header image is loaded.
            String imageLargeUrlSegment;
            FocalPoint focusPoint;

            // pick the header image, video thumbnails first
            if (feed.isaVideo() && feed.getFieldHero() != null && feed.getFieldHero().getFieldHeroMedia() != null && feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity() != null && feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity().getFieldCcThumbnailImage() != null) {

                // Video thumbnails take priority. For example, a video that has both a thumbnail
                // and a hero image uses the thumbnail.
                FieldMediaImage fieldImage = feed.getFieldHero().getFieldHeroMedia().getFieldMediaCcVideoEntity().getFieldCcThumbnailImage();

                imageLargeUrlSegment = host.fieldImageUtils.getMediaImageUrl(fieldImage);

                focusPoint = fieldImage.getFocalPoint();
            }

            // if there is no hero image use the field image
            else if (feed.getFieldHero() == null || feed.getFieldHero().getFieldHeroImage() == null) {

                // This branch is reached when there is no hero or no hero image. That includes a
                // video without a thumbnail whose hero lacks an image.
                imageLargeUrlSegment = host.fieldImageUtils.getFieldImageUrl(feed.getFieldImage());
                focusPoint = host.fieldImageUtils.getFocalPoint(feed.getFieldImage());
            } else {

                // otherwise use the hero image
                FieldMediaImage fieldImage = feed.getFieldHero().getFieldHeroImage().getFieldMediaImage();

                imageLargeUrlSegment = host.fieldImageUtils.getMediaImageUrl(fieldImage);

                focusPoint = fieldImage.getFocalPoint();
            }

            // The created value is turned into relative "time ago" text by timeAgoFromEpoch.
            String dateText = DateTimeFormatUtils.timeAgoFromEpoch(feed.getCreated());

            host.dateText.setText(dateText);
            host.titleText.setText(headline);

            // load the header image
            ImageLoader.loadImage(host.headerImage, focusPoint, imageLargeUrlSegment, R.drawable.latestmagefall);

            String catName;

            // render our news category label here.
            final TextView label;

            // A category name that is null or empty falls back to the default label "News".
            if (feed.getFieldCategory() != null && feed.getFieldCategory().getName() != null && !feed.getFieldCategory().getName().isEmpty()) {

                String name = feed.getFieldCategory().getName();

                if (name != null) {
                    catName = name;
                } else {
                    catName = "";
                }

                label = host.categoryText;
            }

            // revert to the default
            else {
                catName = "News";
                label = host.categoryText;
            }

            // Both branches point at host.categoryText, so the label always shows either the
            // category name or "News".
            label.setText(catName);

            // render the article body, hiding the loading view when done
            host.feedRenderer.renderFeed(host.feedContainer, feed, host.sectionTag, new HideImageCallback(this));

            int nodeId = feed.getNid();
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
