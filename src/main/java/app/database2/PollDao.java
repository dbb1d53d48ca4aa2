/*
 * Room DAO contract for polls and poll votes. Polls can be inserted one at a time or as a list and
 * votes singly, all with replace-on-conflict. Votes can be read by poll id, or a poll can be read
 * together with one user's vote.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;
import io.reactivex.Maybe;

@Dao
public interface PollDao {
    /**
     * REPLACE means a vote with an existing primary key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPollVote(PollVote pollVote);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPollEntities(List<PollEntity> pollEntityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPollEntity(PollEntity pollEntity);

    @Query("SELECT * FROM PollVote WHERE pollid = (:pollid)")
    Maybe<PollVote> getPollVotesByPollId(Long pollid);

    @Transaction
    @Query("SELECT *   FROM PollEntity JOIN PollVote ON PollEntity.pollid  = PollVote.pollid WHERE PollEntity.pollid = (:pollid) AND PollVote.user_id = (:user_id) ")
    Maybe<PollEntityAndVote> getPollWithVote(String pollid, Long user_id);

}
