package api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

/**
 * The video platform: sections, search, and playback sessions for a signed-in user.
 */
public interface StreamAmgRequest {

    @GET("video/sections")
    Observable<VideoSectionFeed> getVideoSectionFeed(@Query("tenantid") String tenantId, @Query("clientid") String clientId,
                                                     @Query("clientkey") String clientKey, @Query("section") String section);

    @GET("video/search")
    Observable<VideoSearch> searchVideo(@Query("clientid") String clientId, @Query("clientkey") String clientKey,
                                        @Query("tenantid") String tenantId, @Query("q") String query);

    @GET("video/search")
    Observable<VideoSearch> loadNews(@Query("clientid") String clientId, @Query("clientkey") String clientKey,
                                     @Query("tenantid") String tenantId, @Query("q") String query);

    /**
     * A session key for the user's access token.
     */
    @GET("video/sessionkey")
    Observable<KSession> fetchContent(@Query("token") String accessToken, @Query("licencekey") String licenceKey);

    /**
     * A playback session for one entry; status -1 carries the key, 0 to 4 are the refusal codes.
     */
    @GET("video/session/{entryId}")
    Observable<KSession> requestWithAuth(@Header("Authorization") String authorization, @Path("entryId") String entryId);
}
