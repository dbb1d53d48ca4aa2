package app.content;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

/**
 * Flattens every news category in the received list into one item list, built with
 * buildItems(item, false, true).
 */
public final class NewsCategoryObserver implements io.reactivex.p_2
{
    public final PredictionDataManager repo;
    public final List results;
    public final io.reactivex.m_2 emitter;

    public NewsCategoryObserver(PredictionDataManager props, ArrayList results, q4.c.a_2 emitter)
    {
        this.repo = props;
        this.results = results;
        this.emitter = emitter;
    }

    @Override
    public final void a(h4.c disposable) {}

    @Override
    public final void b(Object listObject)
    {
        List overviewListItem = (List) listObject;

        // Cleared on each call, so each hand-over replaces the earlier items rather than adding to
        // them. The same list object is passed every time.
        this.results.clear();

        int i;
        for (i = 0; i < overviewListItem.size(); i++) {
            NewsCategoryFeed item = (NewsCategoryFeed)overviewListItem.get(i);
            this.results.addAll(this.repo.buildItems(item, false, true));
        }

        q4.c.a_2 paramBoolean = (q4.c.a_2)this.emitter;
        paramBoolean.b(this.results);

    }

    @Override
    public final void onComplete()
    {
        io.reactivex.m_2 eObject = this.emitter;
        q4.c.a_2 paramError = (q4.c.a_2)eObject;

        if (!paramError.h())
        {
            paramError = (q4.c.a_2)eObject;
            paramError.a();
        }
    }

    /**
     * Hands on whatever results holds, the last built list or an empty one, and does not call a().
     */
    @Override
    public final void onError(Throwable error)
    {
        ((q4.c.a_2)this.emitter).b(this.results);
    }
}
