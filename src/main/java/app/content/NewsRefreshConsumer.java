/*
 * Same flow as the news feed consumer: a non-null NewsFeed becomes the sole NewsFeedEvent in the
 * shared list, which is then emitted; the emitter is completed in every case.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsFeedEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsRefreshConsumer implements io.reactivex.functions.Consumer {

    public final List items;
    public final PredictionBaseController owner;
    public final io.reactivex.ObservableEmitter observer;

    public NewsRefreshConsumer(io.reactivex.ObservableEmitter observer, ArrayList items, PredictionBaseController owner) {
        this.owner = owner;
        this.items = items;
        this.observer=observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        NewsFeed entity1 = (NewsFeed) value;
        // With a null feed no value is sent, so subscribers see completion alone and the list
        // keeps its old entry.
        if (entity1 != null) {
            items.clear();
            NewsFeedEvent event =new NewsFeedEvent(entity1);
            items.add(event);
            ((io.reactivex.ObservableEmitter) observer).onNext(items);
        }
        ((io.reactivex.ObservableEmitter) observer).onComplete();
    }
}
