/*
 * Reacts to actions raised by news item bindings inside a NewsArticleFragment, choosing by the
 * message code. For code 117 the message is read as an image-text item, and its article's item
 * must have a non-empty path alias. That alias goes into the news_path extra of an intent that the
 * host fragment uses to start NewsCarouselActivity. Codes with no matching case do nothing.
 */
package app.newsdetail;

import android.content.Intent;

import app.peltavio.adapter.ActionListener;

import app.feed2.NewsImageTextItem;
import app.feed2.NewsTextItem;

import app.fensatro.model.NewsItem;
import app.fensatro.model.ResponseMessage;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity;

/**
 * Handles actions raised within news item bindings.
 */
public final class ArticleEventHandler implements ActionListener {

    public final NewsArticleFragment host;

    public ArticleEventHandler(NewsArticleFragment host) {
        this.host = host;
    }

    @Override
    public final void onAction(ResponseMessage message) {

        switch (message.code) {

            case 118: {

                NewsTextItem itemNode = ((NewsTextItem) message);

                throw new NullPointerException();
            }

            case 117: {

                NewsImageTextItem itemNode = ((NewsImageTextItem) message);

                NewsItem.Article update = (NewsItem.Article) itemNode.getNews();
                Item item = (Item) update.getFensatroItem();

                // Each link is checked because the item, its path or its alias may be null; an
                // empty alias also opens nothing.
                if (item != null && item.getPath() != null && item.getPath().getAlias() != null && !item.getPath().getAlias().isEmpty()) {

                    String path = item.getPath().getAlias();

                    // open the item in the news carousel
                    Intent intent = new Intent(host.getContext(), NewsCarouselActivity.class);
                    // The category and source extras are sent as empty strings rather than being
                    // left out.
                    intent.putExtra("news_category_id", "");
                    intent.putExtra("news_path", path);
                    intent.putExtra("news_activity_from", "");
                    host.startActivity(intent);
                }
                break;
            }
        }
    }
}
