/*
 * Receives one list of feed values for a match and finishes an emitter with it. A non-empty list
 * is wrapped, together with the position and match, in a single MatchValuesEvent. That event
 * becomes the only element of the shared results list, the list is emitted, and the emitter then
 * completes.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.MatchValuesEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchListConsumer implements io.reactivex.functions.Consumer
{
    /**
     * Owned by the creator and reused. Each accept replaces its contents.
     */
    public final List results;
    public final int position;
    public final Match match;
    public final io.reactivex.ObservableEmitter emitter;

    public MatchListConsumer(ArrayList results, int position, Match match, io.reactivex.ObservableEmitter emitter)
    {
        this.results = results;
        this.position = position;
        this.match = match;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object objectList) throws Exception
    {
        List feedList = (List) objectList;
        // Shared results are cleared first. An empty feed list adds nothing, but onComplete() is still
        // called.
        results.clear();
        if (feedList.size() > 0)
        {
            // After this, results holds exactly one element, and it is emitted as the same list
            // object.
            results.add(new MatchValuesEvent(position, match, feedList));
            ((io.reactivex.ObservableEmitter)emitter).onNext(this.results);
        }
        ((io.reactivex.ObservableEmitter)emitter).onComplete();
    }
}
