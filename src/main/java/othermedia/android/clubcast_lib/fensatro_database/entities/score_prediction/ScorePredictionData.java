/*
 * Stores one score prediction as a Room row, pairing the user's Prediction with the match Outcome,
 * and maps the same fields to and from JSON. Its primary key is built from the id and user_id
 * values, so both must be set before initMatch_id_user_id runs, and that call must happen before
 * the row is inserted unless the key already came from JSON.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ScorePredictionData {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("cid")
    private String cid;

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("prediction")
    @Embedded(prefix = "prediction_")
    private Prediction prediction;

    @Expose
    @SerializedName("user_id")
    private String user_id;

    @Expose
    @SerializedName("outcome")
    @Embedded(prefix = "outcome_")
    private Outcome outcome;

    @Expose
    @SerializedName("match_id_user_id")
    @NonNull
    @PrimaryKey
    private String match_id_user_id;




    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    @NonNull
    public String getMatch_id_user_id() {
        return match_id_user_id;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Example: id 12 and user_id 34 give the key 1234; a null part is written as the text null, so
     * id 12 with no user gives 12null.
     */
    public void initMatch_id_user_id(){
        setMatch_id_user_id(makeMatch_id_userId(getId() , getUser_id()));
    }

    /**
     * Uses only its arguments, not the object's fields.
     */
    public String makeMatch_id_userId(String matchId , String userId){
        return matchId + userId;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatch_id_user_id(@NonNull String match_id_user_id) {
        this.match_id_user_id = match_id_user_id;
    }

    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }

    public void setPrediction(Prediction prediction) {
        this.prediction = prediction;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
