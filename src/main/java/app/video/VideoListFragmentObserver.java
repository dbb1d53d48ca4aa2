/*
 * Rx observer that fills the video list fragment's adapter from each emitted list; an error only
 * dismisses the fragment.
 */
package app.video;

import android.view.View;

import io.reactivex.Observer;

import java.util.List;

import io.reactivex.disposables.Disposable;

import uk.co.wellera.ui.video.VideoListFragment;

public final class VideoListFragmentObserver implements Observer<Object> {

    public final VideoListFragment fragment;

    public VideoListFragmentObserver(final VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onError(Throwable e) {
        fragment.dismiss();
    }

    @Override
    public void onComplete() {}

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object articles) {
        List videoList = (List) articles;
        // A non-empty list replaces the items, refreshes the adapter, scrolls back to the cached
        // position and dismisses the fragment. An empty list keeps the old items and instead shows
        // the content view when it exists.
        if (videoList.size() > 0) {
            fragment.adapter.items.clear();
            fragment.adapter.items.addAll(videoList);
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.scrollToPosition(fragment.positionCache.position);
            fragment.dismiss();
        } else if (fragment.contentView != null) {
            fragment.contentView.setVisibility(View.VISIBLE);
        }
        // This runs for both empty and non-empty lists.
        fragment.setVisible(false);
    }
}
