package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsFeedEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsRefreshConsumer implements j4.d_2 {

    public final List items;
    public final PredictionBaseController owner;
    public final io.reactivex.m_2 observer;

    public NewsRefreshConsumer(q4.c.a_2 observer, ArrayList items, PredictionBaseController owner) {
        this.owner = owner;
        this.items = items;
        this.observer=observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        NewsFeed entity1 = (NewsFeed) value;
        // A null feed sends no list, but a() on the observer is still called.
        if (entity1 != null) {
            // Cleared so the list carries only the newest feed's event.
            items.clear();
            NewsFeedEvent event =new NewsFeedEvent(entity1);
            items.add(event);
            ((q4.c.a_2) observer).b(items);
        }
        ((q4.c.a_2) observer).a();
    }
}
