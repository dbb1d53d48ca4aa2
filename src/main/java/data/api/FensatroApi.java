package data.api;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;

/**
 * Votes on one question of a poll; the answer is the poll with its results.
 */
public interface FensatroApi {

    @POST("polls/submit/plym")
    Observable<PollEntity> submitVote(@Query("pollid") String pollId,
                                      @Query("questionid") String questionId,
                                      @Query("answerid") String answerId,
                                      @Query("sort") String sort);
}
