/*
 * Retrofit declarations for polls and for score and formation-lineup predictions; each returns an
 * RxJava Observable that emits the parsed response. Reads and poll votes are GET requests with
 * query parameters, and the two submit calls are POST requests that send the prediction as the
 * request body. Every call except fetchPolls takes the Authorization header value first and the
 * user id as uid.
 */
package data.api;

import clubapi.ClubApiRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionDataList;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionDataListFeed;

public interface PollsAndPredictionsApi extends ClubApiRequest, FensatroApi {

    /**
     * All requested poll ids travel in the single pollids query string, and the response is a list
     * of poll entities.
     */
    @GET("polls/results/plym")
    Observable<List<PollEntity>> fetchPolls(@Query("pollids") String pollIds);

    /**
     * Voting is a GET: pollId and voteId go as query parameters, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("polls/vote/plym")
    Observable<PollEntity> votePoll(@Header("Authorization") String token,
                                    @Query("pollid") Long pollId,
                                    @Query("voteid") Long voteId,
                                    @Query("uid") String uid);

    /**
     * Lists the user's score predictions as one feed object.
     */
    @GET("predictor/list/plym/score")
    Observable<ScorePredictionDataListFeed> fetchScorePredictionList(@Header("Authorization") String token,
                                                                     @Query("uid") String uid);

    /**
     * Lists the user's formation-lineup predictions.
     */
    @GET("predictor/list/plym/formationlineup")
    Observable<LineupPredictionDataList> fetchLineupPredictionList(@Header("Authorization") String token,
                                                                   @Query("uid") String uid);

    /**
     * Fetches the user's score prediction for the single match given by matchid.
     */
    @GET("predictor/fetch/plym/score")
    Observable<ScorePredictionData> fetchScorePrediction(@Header("Authorization") String token,
                                                         @Query("matchid") String matchId,
                                                         @Query("uid") String uid);

    /**
     * Fetches the user's lineup prediction for one match.
     */
    @GET("predictor/fetch/plym/formationlineup")
    Observable<LineupPredictionData> fetchLineupPrediction(@Header("Authorization") String token,
                                                           @Query("matchid") String matchId,
                                                           @Query("uid") String uid);

    /**
     * The body uses the score_prediction Prediction type, written out in full because the imported
     * Prediction is the lineup one.
     */
    @POST("predictor/submit/plym/score")
    Observable<ScorePredictionData> submitScorePrediction(@Header("Authorization") String token,
                                                          @Query("matchid") String matchId,
                                                          @Query("uid") String uid,
                                                          @Body othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction prediction);

    /**
     * The body here is the imported lineup Prediction.
     */
    @POST("predictor/submit/plym/formationlineup")
    Observable<LineupPredictionData> submitLineupPrediction(@Header("Authorization") String token,
                                                            @Query("matchid") String matchId,
                                                            @Query("uid") String uid,
                                                            @Body Prediction prediction);
}
