/*
 * Base without members whose one nested subclass holds two lists of stream feeds, live and replay,
 * each kept as the reference passed in.
 */
package app.fensatro.model;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

@Deprecated
public class LiveStreamsUpdate {
    public static final class LiveStreamsListUpdate extends LiveStreamsUpdate {
        public final List<LiveStreamsFeed> liveStreams;
        public final List<LiveStreamsFeed> replayStreams;

        public LiveStreamsListUpdate(ArrayList<LiveStreamsFeed> liveStreams, ArrayList<LiveStreamsFeed> replayStreams) {
            this.replayStreams = replayStreams;
            this.liveStreams = liveStreams;
        }
    }
}
