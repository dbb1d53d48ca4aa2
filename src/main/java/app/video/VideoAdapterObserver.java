package app.video;

import io.reactivex.p_2;

import java.util.List;

import rx.Disposable;

import uk.co.wellera.ui.video.VideoCategoryFragment;

/**
 * Puts a loaded video list into the category fragment's adapter.
 */
public final class VideoAdapterObserver implements p_2 {

    public final VideoCategoryFragment host;

    public VideoAdapterObserver(final VideoCategoryFragment host) {
        this.host = host;
    }

    @Override
    public void a(Disposable d) {}

    @SuppressWarnings("unchecked")
    @Override
    public void b(Object articles) {
        host.adapter.items.clear();
        // An empty result still clears the adapter. A value that is not a List throws
        // ClassCastException.
        host.adapter.items.addAll((List) articles);
        host.adapter.notifyDataSetChanged();
        host.onLoadFinished();
    }

    @Override
    public void onError(Throwable e) {
        // The existing items stay as they are.
        host.onLoadFinished();
    }

    @Override
    public void onComplete() {}
}
