/*
 * Rebuilds one flat item list from each list of news category feeds and pushes it to an emitter.
 * Every onNext clears the shared results, appends the items buildItems makes for each category in
 * order, and emits that same list object. onComplete completes the emitter only if it is not
 * disposed.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

public final class NewsCategoryObserver implements io.reactivex.Observer
{
    public final PredictionDataManager repo;
    public final List results;
    public final io.reactivex.ObservableEmitter emitter;

    public NewsCategoryObserver(PredictionDataManager props, ArrayList results, io.reactivex.ObservableEmitter emitter)
    {
        this.repo = props;
        this.results = results;
        this.emitter = emitter;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    @Override
    public final void onNext(Object listObject)
    {
        List overviewListItem = (List) listObject;

        // Clearing reuses the one list, so a consumer still holding an earlier emission sees its
        // contents replaced.
        this.results.clear();

        int i;
        for (i = 0; i < overviewListItem.size(); i++) {
            NewsCategoryFeed item = (NewsCategoryFeed)overviewListItem.get(i);
            // Built with flags (false, true), the reverse of what the full-list observer passes.
            this.results.addAll(this.repo.buildItems(item, false, true));
        }

        io.reactivex.ObservableEmitter paramBoolean = (io.reactivex.ObservableEmitter)this.emitter;
        paramBoolean.onNext(this.results);

    }

    @Override
    public final void onComplete()
    {
        io.reactivex.ObservableEmitter eObject = this.emitter;
        io.reactivex.ObservableEmitter paramError = (io.reactivex.ObservableEmitter)eObject;

        // The disposed check skips completing an emitter whose downstream has already gone.
        if (!paramError.isDisposed())
        {
            paramError = (io.reactivex.ObservableEmitter)eObject;
            paramError.onComplete();
        }
    }

    /**
     * Hands on whatever results holds, the last built list or an empty one, and does not complete.
     */
    @Override
    public final void onError(Throwable error)
    {
        ((io.reactivex.ObservableEmitter)this.emitter).onNext(this.results);
    }
}
