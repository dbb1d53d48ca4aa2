/*
 * Listener that turns a result list into one LineupItemsEvent tagged with the team name, emits the
 * shared list and completes the emitter.
 */
package app.content;

import app.feed2.LineupItemsEvent;

import java.util.ArrayList;
import java.util.List;

public final class TeamListCallback implements StatsRepository.Listener {


    public final io.reactivex.ObservableEmitter observer;
    public final String teamName;
    public final List items;

    public TeamListCallback(io.reactivex.ObservableEmitter observer, String teamName, ArrayList  items) {
        this.items = items;
        this.teamName = teamName;
        this.observer = observer;
    }

    @Override
    public void onResult(ArrayList results) {
        // An empty result keeps the previous items, which are still emitted, so an empty reply
        // does not wipe what was shown.
        if (results.size() > 0) {
            items.clear();
            items.add(new LineupItemsEvent(teamName,results));
        }
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) observer;
        emitter.onNext(items);
        emitter.onComplete();
    }
}
