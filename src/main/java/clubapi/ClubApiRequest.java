package clubapi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionDataList;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionDataListFeed;

/**
 * Polls and predictions by competition. The server takes the user from the request's bearer
 * token.
 */
public interface ClubApiRequest {

    @GET("polls/results/plym")
    Observable<List<PollEntity>> fetchPolls(@Query("pollids") String pollIds);

    @GET("predictions/score/list")
    Observable<ScorePredictionDataListFeed> getScorePredictionList(@Query("competitionid") String competitionId,
                                                                   @Query("seasonid") String seasonId);

    /**
     * The user's saved line-ups, the list the line-up saves go to: its callers pass the bearer token
     * and the user's id (LineupPredictionListFetcher's competitionId and seasonId).
     */
    @GET("predictor/list/plym/formationlineup")
    Observable<LineupPredictionDataList> getLineupPredictionList(@Header("Authorization") String token,
                                                                 @Query("uid") String uid);

    @GET("predictions/score")
    Observable<ScorePredictionData> fetchScorePrediction(@Query("competitionid") String competitionId,
                                                         @Query("matchid") String matchId,
                                                         @Query("uid") String uid);

    /**
     * The user's saved line-up for a match, where the line-up saves go: its callers pass the bearer
     * token (the signed-in user's, "" without) and the user's id ("" when signed in), as
     * LineupPredictionFetcher's competitionId and teamId.
     */
    @GET("predictor/fetch/plym/formationlineup")
    Observable<LineupPredictionData> getLineupPrediction(@Header("Authorization") String token,
                                                         @Query("matchid") String matchId,
                                                         @Query("uid") String uid);

    @POST("predictions/score")
    Observable<ScorePredictionData> submitScorePrediction(@Query("competitionid") String competitionId,
                                                          @Query("matchid") String matchId,
                                                          @Query("contentid") String contentId,
                                                          @Body othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction prediction);

    @POST("predictions/lineup")
    Observable<LineupPredictionData> submitLineupPrediction(@Query("competitionid") String competitionId,
                                                            @Query("matchid") String matchId,
                                                            @Query("contentid") String contentId,
                                                            @Body othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction prediction);
}
