/*
 * Holds one poll as a Room table row keyed by pollid, and also serves as the Gson target for a
 * poll response. Its PollData is embedded with the column prefix pollData_, so the poll body's
 * fields sit in this same table.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.PollResultListConverter;

@Entity
public class PollEntity {

	@SerializedName("cid")
	@Expose
	private String cid;
	@SerializedName("data")
	@Embedded(prefix = "pollData_")
	@Expose
	private PollData pollData;
	@SerializedName("error")
	@Expose
	private String error;
	@SerializedName("last_data_fetch")
	@Expose
	private Long lastDataFetch;
	/**
	 * This list is separate from the results list inside PollData. It is stored in the column
	 * pollResults and the nested one in pollData_pollResults, so neither overwrites the other.
	 */
	@SerializedName("results")
	@TypeConverters(PollResultListConverter.class)
	@Expose
	private List<PollResult> pollResults;
	/**
	 * The key column is NOT NULL, so pollid must be set before an insert. A second row with the
	 * same pollid hits the primary key constraint, and the outcome depends on the DAO's conflict
	 * strategy.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("pollid")
	@Expose
	private Long pollid;
	@SerializedName("uid")
	@Expose
	private String uid;

	public String getCid() {
		return cid;
	}

	public String getError() {
		return error;
	}

	public Long getLastDataFetch() {
		return lastDataFetch;
	}

	public PollData getPollData() {
		return pollData;
	}

	public List<PollResult> getPollResults() {
		return pollResults;
	}

	public Long getPollid() {
		return pollid;
	}

	public String getUid() {
		return uid;
	}

	public void setCid( String cid ) {
		this.cid = cid;
	}

	public void setError( String error ) {
		this.error = error;
	}

	public void setLastDataFetch( Long lastDataFetch ) {
		this.lastDataFetch = lastDataFetch;
	}

	public void setPollData( PollData pollData ) {
		this.pollData = pollData;
	}

	public void setPollResults( List<PollResult> pollResults ) {
		this.pollResults = pollResults;
	}

	public void setPollid( Long pollid ) {
		this.pollid = pollid;
	}

	public void setUid( String uid ) {
		this.uid = uid;
	}
}
