/*
 * Retrofit GET of sportsdata/standings. The key, feed id and tail become the apikey, feedid and
 * tail query parameters, and the reply is converted to a LeagueFeed.
 */
package othermedia.android.clubcast_lib.club_cast_network.opta;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;

/**
 * League tables from the sports-data provider.
 */
public interface OptaRequest {

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null.
     */
    @GET("sportsdata/standings")
    Observable<LeagueFeed> fetchLeague(@Query("apikey") String apiKey, @Query("feedid") String feedId,
                                       @Query("tail") String tail);
}
