/*
 * Click handler for a title that passes its fixed video id to the adapter's listener, unless that
 * listener is null or the id is empty.
 */
package uk.co.wellera.ui.video;

import android.view.View;

public final class VideoTitleClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final String videoId;

    public VideoTitleClickListener(VideoAdapter adapter, String videoId) {
        this.adapter = adapter;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(View v) {
        if ((null != adapter.listener) && (!this.videoId.isEmpty())) adapter.listener.onVideoIdSelected(this.videoId);
    }
}
