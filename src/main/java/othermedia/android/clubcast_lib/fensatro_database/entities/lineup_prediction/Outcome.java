/*
 * Gson reads lineup and formation from the outcome JSON object. When stored, the id list becomes
 * one outcome_lineup text column through its converter. If both columns read back NULL, Room
 * leaves the owner's outcome null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.LongListConverter;

/**
 * Actual line-up and formation once known. Room embeds it under outcome_.
 */
public class Outcome {

	@SerializedName("lineup")
	@Expose
	@TypeConverters(LongListConverter.class)
	private List<Long> lineup;
	@SerializedName("formation")
	@Expose
	private String formation;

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
