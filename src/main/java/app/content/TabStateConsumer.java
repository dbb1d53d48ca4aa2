/*
 * Turns a live state code into the tab's item list. The list is cleared, and for codes 2, 3 or 4
 * one feed datum wrapping the tracker's matches and favourites is added. Any other code, such as 1
 * for nothing live, leaves the list empty.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.model.DatumUpdate;
import app.fensatro.model.LiveStreamsUpdate;

public final class TabStateConsumer implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter observer;
    public final TabManager owner;
    public final List items;

    public TabStateConsumer(TabManager owner, ArrayList items, io.reactivex.ObservableEmitter observer) {
        this.owner = owner;
        this.items = items;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        Integer it =(Integer)value;

        items.clear();
        TabManager manager = owner;
        int index = it;
        // Cases 2 to 4 share one body and then fall into the empty default; for example, 3 yields
        // a one-item list.
        switch(index) {
            case 2:
            case 3:
            case 4:
                ScoreboardTracker store = manager.store;
                ArrayList matches = store.matches;
                ArrayList favourites = store.favourites;
                LiveStreamsUpdate.LiveStreamsListUpdate update = new LiveStreamsUpdate.LiveStreamsListUpdate(matches, favourites);
                items.add(new DatumUpdate.FeedDatumUpdate(update));
            default:

        }
        items.size();
        owner.getClass();

        // The list is emitted even when it is empty, and then the stream ends.
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) observer;
        emitter.onNext(items);
        emitter.onComplete();
    }
}
