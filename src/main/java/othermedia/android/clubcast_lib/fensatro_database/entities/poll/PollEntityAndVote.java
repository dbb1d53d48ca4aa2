/*
 * Holds a Room query result that pairs a poll row with its votes. Both relation fields are filled
 * by matching PollVote.pollid against the embedded PollEntity's pollid, one as a single object and
 * one as a list.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PollEntityAndVote {

    /**
     * The whole PollEntity, including its pollData_ columns, is read from the parent query's
     * columns.
     */
    @Embedded
    private PollEntity pollEntity;
    @Relation (parentColumn = "pollid", entityColumn = "pollid", entity = PollVote.class)
    private PollVote pollVote;
    @Deprecated
    @Relation (parentColumn = "pollid", entityColumn = "pollid",entity = PollVote.class)
    private List<PollVote> pollVoteList;

    public PollEntity getPollEntity() {
        return pollEntity;
    }

    public PollVote getPollVote() {
        return pollVote;
    }

    public List<PollVote> getPollVoteList() {
        return pollVoteList;
    }


    public void setPollEntity(PollEntity pollEntity) {
        this.pollEntity = pollEntity;
    }

    public void setPollVote(PollVote pollVote) {
        this.pollVote = pollVote;
    }

    public void setPollVoteList(List<PollVote> pollVoteList) {
        this.pollVoteList = pollVoteList;
    }
}
