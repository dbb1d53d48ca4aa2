/*
 * Holds one answer option of a poll, read from JSON by Gson. It carries a label and may carry a
 * nested player profile. PollData keeps these in a list that Room stores through a type converter,
 * so these fields are not table columns of their own. Equality is by identity because equals is
 * not overridden.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcPollsChoice {

	/**
	 * These are string constants for the two choice types. This class never compares them with the
	 * type field itself.
	 */
	@Ignore
	public static final String TYPE_POLL_CHOICE = "cc_polls_choice";
	@Ignore
	public static final String TYPE_POLL_PLAYER_CHOICE = "cc_polls_player_choice";
	@SerializedName("created")
	@Expose
	private Long created;
	@SerializedName("field_cc_highlight")
	@Expose
	private Boolean fieldCcHighlight;
	/**
	 * This is null unless the JSON carried a field_cc_player_profile object for this choice.
	 */
	@SerializedName("field_cc_player_profile")
	@Expose
	private FieldCcPlayerProfile fieldCcPlayerProfile;
	@SerializedName("field_cc_poll_label")
	@Expose
	private String fieldCcPollLabel;
	@SerializedName("id")
	@Expose
	private Long id;
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	/**
	 * This is a primitive, so a missing votePercentage key leaves it at 0 rather than null. A 0
	 * here cannot tell an unsent value from a real zero.
	 */
	@SerializedName("votePercentage")
	@Expose
	private int votePercentage;

	public FieldCcPlayerProfile getFieldCcPlayerProfile() {
		return fieldCcPlayerProfile;
	}

	public Long getCreated() {
		return created;
	}

	public Boolean getFieldCcHighlight() {
		return fieldCcHighlight;
	}

	public String getFieldCcPollLabel() {
		return fieldCcPollLabel;
	}

	public Long getId() {
		return id;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public int getVotePercentage() {
		return votePercentage;
	}

	public void setCreated( Long created ) {
		this.created = created;
	}

	public void setFieldCcHighlight( Boolean fieldCcHighlight ) {
		this.fieldCcHighlight = fieldCcHighlight;
	}

	public void setFieldCcPlayerProfile( FieldCcPlayerProfile fieldCcPlayerProfile ) {
		this.fieldCcPlayerProfile = fieldCcPlayerProfile;
	}

	public void setFieldCcPollLabel( String fieldCcPollLabel ) {
		this.fieldCcPollLabel = fieldCcPollLabel;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public void setStatus( Boolean status ) {
		this.status = status;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public void setUuid( String uuid ) {
		this.uuid = uuid;
	}

	public void setVotePercentage( int votePercentage ) {
		this.votePercentage = votePercentage;
	}
}
