/*
 * Holds one poll vote, stored as a Room table row and read from or written to JSON by Gson under
 * the pollid, choice_id and user_id keys. The key is a generated id rather than the poll or the
 * user, so the table itself does not stop two rows for the same poll and user.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class PollVote {

    @Expose
    @SerializedName("pollid")
    @ColumnInfo(name = "pollid")
    private Long pollid;

    @Expose
    @SerializedName("choice_id")
    private Long choice_id;

    @Expose
    @SerializedName("user_id")
    private String user_id;


    @PrimaryKey(autoGenerate = true)
    private Long auto_generate_id;

    @Ignore
    public PollVote(Long pollid , Long choiceId , String user_id){
        this.pollid = pollid;
        this.choice_id = choiceId;
        this.user_id = user_id;
    }

    public PollVote() {
    }


    public Long getAuto_generate_id() {
        return auto_generate_id;
    }

    public Long getChoice_id() {
        return choice_id;
    }

    public Long getPollid() {
        return pollid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAuto_generate_id(Long auto_generate_id) {
        this.auto_generate_id = auto_generate_id;
    }

    public void setChoice_id(Long choice_id) {
        this.choice_id = choice_id;
    }

    public void setPollid(Long poll_id) {
        this.pollid = poll_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
