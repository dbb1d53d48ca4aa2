/*
 * Declares the Retrofit GET calls to the sports-data provider and inherits its league table calls
 * from OptaRequest. Each call returns an RxJava Observable of the parsed feed. Every query value
 * is passed as a String, and Retrofit leaves out a query parameter whose value is null.
 */
package api;

import io.reactivex.Observable;

import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest;

import retrofit2.http.GET;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

/**
 * The sports-data provider: match stats, player season stats, the matches of a day and (through
 * OptaRequest) league tables.
 */
public interface ApiService extends OptaRequest {

    /**
     * The live flag goes as text, so the caller picks the exact value the provider expects.
     */
    @GET("sportsdata/matchstats")
    Observable<StatsFeed> getStats(@Query("apikey") String sportKey, @Query("matchid") String matchId,
                                   @Query("live") String live);

    @GET("sportsdata/seasonstats")
    Observable<SeasonStatsFeed> getSeasonStats(@Query("apikey") String primaryKey, @Query("playerid") String playerId,
                                               @Query("feedid") String feedId, @Query("detailed") String detailed);

    /**
     * The date is sent as a plain string, so formatting it is up to the caller.
     */
    @GET("sportsdata/matches")
    Observable<MatchListFeed> fetch(@Query("apikey") String apiKey, @Query("date") String date);
}
