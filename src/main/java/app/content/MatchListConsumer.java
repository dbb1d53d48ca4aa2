package app.content;

import java.util.ArrayList;
import java.util.List;

import app.feed2.MatchValuesEvent;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchListConsumer implements j4.d_2
{
    public final List results;
    public final int position;
    public final Match match;
    public final io.reactivex.m_2 emitter;

    public MatchListConsumer(ArrayList results, int position, Match match, q4.c.a_2 emitter)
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
        // Shared results are cleared first. An empty feed list adds nothing, but a() is still
        // called.
        results.clear();
        if (feedList.size() > 0)
        {
            results.add(new MatchValuesEvent(position, match, feedList));
            ((q4.c.a_2)emitter).b(this.results);
        }
        ((q4.c.a_2)emitter).a();
    }
}
