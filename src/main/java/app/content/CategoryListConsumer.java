/*
 * Converts a list of NewsCategoryFeed items into NewsCategoryEvent entries in the shared list,
 * then emits that list once and completes the emitter.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsCategoryEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class CategoryListConsumer implements io.reactivex.functions.Consumer {

    public final List items;
    public final PredictionBaseController owner;
    public final io.reactivex.ObservableEmitter observer;

    public CategoryListConsumer(io.reactivex.ObservableEmitter observer, ArrayList items, PredictionBaseController owner) {
        this.owner = owner;
        this.items = items;
        this.observer=observer;
    }

    @Override
    public void accept(Object value)throws Exception {
        List list = (List)value;
        // A null list leaves the previous entries in place, but the list is still emitted and the
        // emitter completed. Otherwise the list is cleared first, so three feeds in give exactly
        // three events out, in the same order.
        if (list != null) {
            items.clear();
            int i = 0;
            for (int count = list.size(); i < count; ++i) {
                NewsCategoryFeed it =(NewsCategoryFeed) list.get(i);
                NewsCategoryEvent event =  new NewsCategoryEvent(it);
                items.add(event);
            }

        }
        ((io.reactivex.ObservableEmitter) observer).onNext(items);
        ((io.reactivex.ObservableEmitter) observer).onComplete();
    }
}
