/*
 * Holds the tally for one poll result, parsed by Gson into the results lists of PollData and
 * PollEntity.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollResult {

	@SerializedName("id")
	@Expose
	private Long id;
	/**
	 * The JSON key choice_id maps to user_choice_id.
	 */
	@SerializedName("choice_id")
	@Expose
	private Long user_choice_id;
	@SerializedName("count")
	@Expose
	private Integer count;

	@SerializedName("votes")
	@Expose
	private Integer votes;

	/**
	 * This is a primitive, so a missing key gives 0, not null.
	 */
	@SerializedName("percentage")
	@Expose
	private int percentage;

	public Long getId() {
		return id;
	}

	public Integer getCount() {
		return count;
	}

	public int getPercentage() {
		return percentage;
	}

	public Long getUser_choice_id() {
		return user_choice_id;
	}

	public Integer getVotes() {
		// falls back to the count when no votes value is set
		if ( votes != null ) {
			return votes;
		} else {
			return getCount();
		}
	}

	public void setCount( Integer count ) {
		this.count = count;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public void setPercentage( int percentage ) {
		this.percentage = percentage;
	}

	public void setUser_choice_id( Long user_choice_id ) {
		this.user_choice_id = user_choice_id;
	}

	public void setVotes( Integer votes ) {
		this.votes = votes;
	}

}
