/*
 * Wraps a NewsFeed in a single NewsFeedEvent, places it in the shared list as its only entry,
 * emits the list and completes the emitter.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsFeedEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsFeedConsumer implements io.reactivex.functions.Consumer {

    public final List items;
    public final PredictionBaseController owner;
    public final io.reactivex.ObservableEmitter observer;

    public NewsFeedConsumer(io.reactivex.ObservableEmitter observer,  ArrayList items, PredictionBaseController owner) {
        this.owner = owner;
        this.items = items;
        this.observer=observer;
    }

    @Override
    public void accept(Object value)throws Exception {
        NewsFeed feed =(NewsFeed)value;
        // A null feed leaves items untouched and sends nothing, but onComplete() is still called either
        // way.
        if (feed != null) {
            // Clearing first makes each new feed replace the previous event rather than add to it,
            // so the list holds exactly one event after any non-null feed.
            items.clear();
            NewsFeedEvent event = new NewsFeedEvent(feed);
            items.add(event);
            ((io.reactivex.ObservableEmitter) observer).onNext(items);
        }
        ((io.reactivex.ObservableEmitter) observer).onComplete();
    }
}
