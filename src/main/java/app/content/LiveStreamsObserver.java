/*
 * Scans a list of live stream feeds and sorts the live ones by broadcast type into the tracker's
 * lists: video goes into favourites and audio into matches. It then reports a state code through
 * the tracker's liveCount subject.
 */
package app.content;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

public final class LiveStreamsObserver implements io.reactivex.Observer {

    public final ScoreboardTracker store;

    public LiveStreamsObserver(ScoreboardTracker store) {
        this.store = store;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object  value) {
        List list = (List) value;
        ScoreboardTracker tracker = store;
        subjects.ResultCallback<Integer> emitter = tracker.liveCount;
        if (list != null) {
            boolean hasVideo = false;
            boolean hasAudio = false;
            for (int i = 0 ; i < list.size(); i++) {
                LiveStreamsFeed item = (LiveStreamsFeed) list.get(i);
                // The metadata and type null checks must come first, because a switch on a null
                // String throws NullPointerException.
                if (item.getIsLive()
                        && item.getMetadata() != null
                        && item.getMetadata().getBroadcastType() != null) {
                    String it = item.getMetadata().getBroadcastType();
                    switch (it) {
                        case "video":
                            hasVideo=true;
                            tracker.favourites.add(item);
                            continue;
                        case "audio":
                            hasAudio=true;
                            tracker.matches.add(item);

                    }
                }
            }
            // 1: nothing live, 2: audio, 3: video, 4: audio and video
            int state=1;
            // For example, one live video item and one live audio item give 4.
            if (hasVideo && hasAudio) {
                state = 4;
            } else if (hasVideo  || hasAudio) {
                // Audio only: 2 is sent here and the method returns, skipping the shared send
                // below; video only falls through to state 3.
                if (hasAudio) {
                    emitter.onNext(2);
                }
                if (!hasVideo) {
                   return;
                }
                state = 3;
            }

            emitter.onNext(state);
            return;
        }
        // A null list counts as nothing live.
        emitter.onNext(1);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ScoreboardTracker tracker = store;
        // On error, 1 is sent only when liveCount.hasObservers() returns true.
        if (tracker.liveCount.hasObservers()) {
            tracker.liveCount.onNext(1);
        }
    }
}
