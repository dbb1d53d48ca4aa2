/*
 * Holds the predicted player ids and formation, built either by Gson through the no-argument
 * constructor or directly in code through the two-argument one.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.LongListConverter;

/**
 * Line-up prediction: the chosen player ids and formation. Room embeds it under prediction_.
 */
public class Prediction {

	@SerializedName("lineup")
	@Expose
	@TypeConverters(LongListConverter.class)
	private List<Long> lineup;
	@SerializedName("formation")
	@Expose
	private String formation;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show in the
	 * prediction.
	 */
	public Prediction(List<Long> lineup, String formation) {
		this.lineup = lineup;
		this.formation = formation;
	}

	public Prediction() {
	}

	public List<Long> getLineup() {
		return lineup;
	}

	public String getFormation() {
		return formation;
	}

	public void setLineup(List<Long> lineup) {
		this.lineup = lineup;
	}

	public void setFormation(String formation) {
		this.formation = formation;
	}
}
