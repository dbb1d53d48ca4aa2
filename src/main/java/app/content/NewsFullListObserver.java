/*
 * MaybeObserver that turns a single full news category list feed into an item list for an emitter.
 * onSuccess builds the items with buildItems(feed, true, false) into a new list, emits it and
 * completes. An empty Maybe or an error completes the emitter with nothing emitted.
 */
package app.content;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public final class NewsFullListObserver implements io.reactivex.MaybeObserver
{
    public final PredictionDataManager repo;
    public final io.reactivex.ObservableEmitter emitter;

    public NewsFullListObserver(PredictionDataManager props, io.reactivex.ObservableEmitter emitter)
    {
        this.repo = props;
        this.emitter = emitter;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    /**
     * Called when the Maybe ends with no feed, so nothing is emitted.
     */
    @Override
    public final void onComplete()
    {
        io.reactivex.ObservableEmitter c = (io.reactivex.ObservableEmitter)this.emitter;
        c.onComplete();
    }

    @Override
    public final void onError(Throwable error)
    {
        // On error the emitter only completes, and no list is handed on.
        io.reactivex.ObservableEmitter c = (io.reactivex.ObservableEmitter)this.emitter;
        c.onComplete();
    }

    @Override
    public final void onSuccess(Object listObject)
    {
        NewsCategoryFullListFeed newscategory = (NewsCategoryFullListFeed) listObject;

        // A new list on each success, not shared with any other observer.
        ArrayList list = new ArrayList(0);
        list.addAll(repo.buildItems(newscategory, true, false));
        io.reactivex.ObservableEmitter c = (io.reactivex.ObservableEmitter)this.emitter;
        c.onNext(list);
        c.onComplete();
    }
}
