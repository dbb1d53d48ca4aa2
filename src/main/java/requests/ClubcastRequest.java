package requests;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;

/**
 * The home content feed and the live streams on now.
 */
public interface ClubcastRequest {

    @GET("contentfeed")
    Observable<ContentFeed> fetchFeed();

    @GET("livestreams")
    Observable<List<LiveStreamsFeed>> getLivestreams();
}
