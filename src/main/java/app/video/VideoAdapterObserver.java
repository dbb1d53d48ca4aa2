/*
 * Rx observer that replaces the host fragment's video adapter contents with each emitted list,
 * refreshes the adapter and dismisses the host; an error only dismisses the host.
 */
package app.video;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.disposables.Disposable;

import uk.co.wellera.ui.video.VideoCategoryFragment;

public final class VideoAdapterObserver implements Observer<Object> {

    public final VideoCategoryFragment host;

    public VideoAdapterObserver(final VideoCategoryFragment host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object articles) {
        host.adapter.items.clear();
        // The emission is cast to a raw List, so any other type throws ClassCastException; an
        // empty list leaves the adapter empty.
        host.adapter.items.addAll((List) articles);
        host.adapter.notifyDataSetChanged();
        host.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        host.dismiss();
    }

    @Override
    public void onComplete() {}
}
