package data.api;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;

/**
 * Votes on one question of a poll; the answer is the poll with its results. The voter is the
 * signed-in user of the bearer token, else the device's user id.
 */
public interface FensatroApi {

    @POST("polls/submit/plym")
    Observable<PollEntity> submitVote(@Header("Authorization") String token,
                                      @Query("pollid") String pollId,
                                      @Query("answerid") String answerId,
                                      @Query("uid") String uid);
}
