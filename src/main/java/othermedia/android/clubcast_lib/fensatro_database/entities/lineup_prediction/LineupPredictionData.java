/*
 * Gson fills a prediction row from JSON, including the nested prediction and outcome objects. Room
 * stores it in the LineupPredictionData table, with those two objects spread over prefixed columns
 * such as prediction_formation and outcome_lineup. The key can come from JSON, or
 * initMatch_id_user_id can build it from id and user_id once both are set.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's line-up prediction for one match, keyed by match_id_user_id.
 */
@Entity
public class LineupPredictionData {

	/**
	 * Room makes the key column NOT NULL, so storing a row with this unset fails.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("match_id_user_id")
	@Expose
	private String match_id_user_id;
	@SerializedName("user_id")
	@Expose
	private String user_id;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("cid")
	@Expose
	private String cid;
	@SerializedName("uid")
	@Expose
	private String uid;
	@SerializedName("prediction")
	@Expose
	@Embedded(prefix = "prediction_")
	private Prediction prediction;
	@SerializedName("outcome")
	@Expose
	@Embedded(prefix = "outcome_")
	private Outcome outcome;

	public String getMatch_id_user_id() {
		return match_id_user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getId() {
		return id;
	}

	public String getCid() {
		return cid;
	}

	public String getUid() {
		return uid;
	}

	public Prediction getPrediction() {
		return prediction;
	}

	public Outcome getOutcome() {
		return outcome;
	}

	public void setMatch_id_user_id(String match_id_user_id) {
		this.match_id_user_id = match_id_user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setPrediction(Prediction prediction) {
		this.prediction = prediction;
	}

	public void setOutcome(Outcome outcome) {
		this.outcome = outcome;
	}

	/**
	 * Call only after id and user_id are set; the key is the two joined with no separator, as for
	 * ScorePredictionData.
	 */
	public void initMatch_id_user_id() {
		// Plain string concatenation: id 901 and user_id u7 give 901u7, and a null part is written
		// as the text null.
		setMatch_id_user_id(getId() + getUser_id());
	}
}
