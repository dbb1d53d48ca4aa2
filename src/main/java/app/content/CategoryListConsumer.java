package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsCategoryEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class CategoryListConsumer implements j4.d_2 {

    public final List items;
    public final PredictionBaseController owner;
    public final io.reactivex.m_2 observer;

    public CategoryListConsumer(q4.c.a_2 observer, ArrayList items, PredictionBaseController owner) {
        this.owner = owner;
        this.items = items;
        this.observer=observer;
    }

    @Override
    public void accept(Object value)throws Exception {
        List list = (List)value;
        // A null list leaves items as they were, and those items are still passed on below.
        if (list != null) {
            // Replaced rather than appended: each update maps every category feed to one event, in
            // order.
            items.clear();
            int i = 0;
            for (int count = list.size(); i < count; ++i) {
                NewsCategoryFeed it =(NewsCategoryFeed) list.get(i);
                NewsCategoryEvent event =  new NewsCategoryEvent(it);
                items.add(event);
            }

        }
        ((q4.c.a_2) observer).b(items);
        ((q4.c.a_2) observer).a();
    }
}
