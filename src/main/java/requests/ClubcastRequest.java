package requests;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

/**
 * The home content feed, the live streams on now, the event timeline and the club store's merchandise.
 */
public interface ClubcastRequest {

    @GET("contentfeed")
    Observable<ContentFeed> fetchFeed();

    @GET("livestreams")
    Observable<List<LiveStreamsFeed>> getLivestreams();

    @GET("eventtimeline")
    Observable<List<EventTimelineFeed>> getEventTimeline();

    @GET("merchandise")
    Observable<MerchandiseFeed> getMerchandise();
}
