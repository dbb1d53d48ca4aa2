/*
 * Holds the two match-state values read from a feed's match object; both are boxed, so a missing
 * key stays null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Match state carried by a commentary feed. Room embeds it under event_match_.
 */
public class Event_Match {

	@SerializedName("matchStatus")
	@Expose
	private String matchStatus;
	/**
	 * Room stores it as a nullable integer column holding 1 or 0.
	 */
	@SerializedName("isLive")
	@Expose
	private Boolean isLive;

	public String getMatchStatus() {
		return matchStatus;
	}

	public Boolean getIsLive() {
		return isLive;
	}

	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}

	public void setIsLive(Boolean isLive) {
		this.isLive = isLive;
	}
}
