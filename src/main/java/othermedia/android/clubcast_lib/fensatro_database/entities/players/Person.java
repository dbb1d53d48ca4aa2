/*
 * Gson reads each person from the players JSON by the @SerializedName keys, so Java names such as
 * ccSponsorList can change without touching the feed. The three epoch-second dates are kept raw
 * and turned into LocalDateTime only on request, by derived getters that call
 * DateTimeFormatUtils.fromEpochSecondsUtc each time. position_display_order is the one field
 * without JSON annotations.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

import java.util.List;

import datetime.DateTimeFormatUtils;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

/**
 * One person (player or staff) of a players feed. The players feed keeps its persons as one JSON
 * text column, so every field here, position_display_order included, survives a save.
 */
public class Person {

	/**
	 * id, external id and legacy id are three independent string ids from the feed. None is
	 * derived from another here.
	 */
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("field_cc_external_id")
	@Expose
	private String fieldCcExternalId;
	/**
	 * Numeric text; the lineup predictor reads it with toLong.
	 */
	@SerializedName("field_cc_legacy_id")
	@Expose
	private String fieldCcLegacyId;
	/**
	 * First and last name come separately and nothing here joins them, so a full name needs both
	 * null-checked.
	 */
	@SerializedName("field_cc_first_name")
	@Expose
	private String fieldCcFirstName;
	@SerializedName("field_cc_last_name")
	@Expose
	private String fieldCcLastName;
	/**
	 * The number is an Integer: null when the feed omits it, so show or compare it only after a
	 * null check.
	 */
	@SerializedName("field_cc_number")
	@Expose
	private Integer fieldCcNumber;
	/**
	 * Null when the feed has no position, so anything grouping by
	 * getFieldCcPlayerPosition().getName() must check both the object and its name.
	 */
	@SerializedName("field_cc_player_position")
	@Expose
	private FieldCcPlayerPosition fieldCcPlayerPosition;
	/**
	 * Squad lists leave out a player whose flag contains "out_for_loan".
	 */
	@SerializedName("field_cc_player_flag")
	@Expose
	private String field_cc_player_flag;
	/**
	 * Image, team and bio are nested objects from the feed and stay null when their keys are
	 * missing.
	 */
	@SerializedName("field_cc_profile_image")
	@Expose
	private FieldCcProfileImage fieldCcProfileImage;
	@SerializedName("field_cc_team")
	@Expose
	private FieldCcTeam fieldCcTeam;
	@SerializedName("field_cc_bio")
	@Expose
	private FieldCcBio fieldCcBio;
	/**
	 * Nationality, foot, height and weight arrive as free strings, with no unit parsing or
	 * validation here, so a height is shown exactly as sent.
	 */
	@SerializedName("field_cc_nationality")
	@Expose
	private String fieldCcNationality;
	@SerializedName("field_cc_foot")
	@Expose
	private String fieldCcFoot;
	@SerializedName("field_cc_height")
	@Expose
	private String fieldCcHeight;
	@SerializedName("field_cc_weight")
	@Expose
	private String fieldCcWeight;
	/**
	 * The three dates are epoch seconds.
	 */
	@SerializedName("field_cc_date_of_birth")
	@Expose
	private Long fieldCcDateOfBirth;
	@SerializedName("field_cc_debut")
	@Expose
	private Long fieldCcDebut;
	@SerializedName("field_cc_date_signed")
	@Expose
	private Long fieldCcDateSigned;
	/**
	 * The JSON key field_cc_sponsor maps to ccSponsorList. A person with no sponsor key has a null
	 * list, not an empty one.
	 */
	@SerializedName("field_cc_sponsor")
	@Expose
	private List<Sponsor> ccSponsorList;
	/**
	 * Not part of the feed: the rank of the position in the display order, set before sorting.
	 */
	private Integer position_display_order;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFieldCcExternalId() {
		return fieldCcExternalId;
	}

	public void setFieldCcExternalId(String fieldCcExternalId) {
		this.fieldCcExternalId = fieldCcExternalId;
	}

	public String getFieldCcLegacyId() {
		return fieldCcLegacyId;
	}

	public void setFieldCcLegacyId(String fieldCcLegacyId) {
		this.fieldCcLegacyId = fieldCcLegacyId;
	}

	public String getFieldCcFirstName() {
		return fieldCcFirstName;
	}

	public void setFieldCcFirstName(String fieldCcFirstName) {
		this.fieldCcFirstName = fieldCcFirstName;
	}

	public String getFieldCcLastName() {
		return fieldCcLastName;
	}

	public void setFieldCcLastName(String fieldCcLastName) {
		this.fieldCcLastName = fieldCcLastName;
	}

	public Integer getFieldCcNumber() {
		return fieldCcNumber;
	}

	public void setFieldCcNumber(Integer fieldCcNumber) {
		this.fieldCcNumber = fieldCcNumber;
	}

	public FieldCcPlayerPosition getFieldCcPlayerPosition() {
		return fieldCcPlayerPosition;
	}

	public void setFieldCcPlayerPosition(FieldCcPlayerPosition fieldCcPlayerPosition) {
		this.fieldCcPlayerPosition = fieldCcPlayerPosition;
	}

	public String getField_cc_player_flag() {
		return field_cc_player_flag;
	}

	public void setField_cc_player_flag(String field_cc_player_flag) {
		this.field_cc_player_flag = field_cc_player_flag;
	}

	public FieldCcProfileImage getFieldCcProfileImage() {
		return fieldCcProfileImage;
	}

	public void setFieldCcProfileImage(FieldCcProfileImage fieldCcProfileImage) {
		this.fieldCcProfileImage = fieldCcProfileImage;
	}

	public FieldCcTeam getFieldCcTeam() {
		return fieldCcTeam;
	}

	public void setFieldCcTeam(FieldCcTeam fieldCcTeam) {
		this.fieldCcTeam = fieldCcTeam;
	}

	public FieldCcBio getFieldCcBio() {
		return fieldCcBio;
	}

	public void setFieldCcBio(FieldCcBio fieldCcBio) {
		this.fieldCcBio = fieldCcBio;
	}

	public String getFieldCcNationality() {
		return fieldCcNationality;
	}

	public void setFieldCcNationality(String fieldCcNationality) {
		this.fieldCcNationality = fieldCcNationality;
	}

	public String getFieldCcFoot() {
		return fieldCcFoot;
	}

	public void setFieldCcFoot(String fieldCcFoot) {
		this.fieldCcFoot = fieldCcFoot;
	}

	public String getFieldCcHeight() {
		return fieldCcHeight;
	}

	public void setFieldCcHeight(String fieldCcHeight) {
		this.fieldCcHeight = fieldCcHeight;
	}

	public String getFieldCcWeight() {
		return fieldCcWeight;
	}

	public void setFieldCcWeight(String fieldCcWeight) {
		this.fieldCcWeight = fieldCcWeight;
	}

	public Long getFieldCcDateOfBirth() {
		return fieldCcDateOfBirth;
	}

	public void setFieldCcDateOfBirth(Long fieldCcDateOfBirth) {
		this.fieldCcDateOfBirth = fieldCcDateOfBirth;
	}

	public Long getFieldCcDebut() {
		return fieldCcDebut;
	}

	public void setFieldCcDebut(Long fieldCcDebut) {
		this.fieldCcDebut = fieldCcDebut;
	}

	public Long getFieldCcDateSigned() {
		return fieldCcDateSigned;
	}

	public void setFieldCcDateSigned(Long fieldCcDateSigned) {
		this.fieldCcDateSigned = fieldCcDateSigned;
	}

	/**
	 * The dates as UTC wall-clock times; a missing date gives null.
	 */
	public LocalDateTime getDateofbirthLocaldataTime() {
		// Each derived getter converts afresh from the stored seconds, so a setter change shows on
		// the next call. For example, 86400 seconds reads as 1970-01-02T00:00 in UTC.
		return DateTimeFormatUtils.fromEpochSecondsUtc(fieldCcDateOfBirth);
	}

	public LocalDateTime getDebutLocaldataTime() {
		return DateTimeFormatUtils.fromEpochSecondsUtc(fieldCcDebut);
	}

	public LocalDateTime getDateSignedLocaldataTime() {
		return DateTimeFormatUtils.fromEpochSecondsUtc(fieldCcDateSigned);
	}

	public List<Sponsor> getCcSponsorList() {
		return ccSponsorList;
	}

	public void setCcSponsorList(List<Sponsor> ccSponsorList) {
		this.ccSponsorList = ccSponsorList;
	}

	/**
	 * position_display_order stays null until the app sets it. A comparator that unboxes it fails
	 * with a NullPointerException on any person left unset, so set it on every person before
	 * sorting.
	 */
	public Integer getPosition_display_order() {
		return position_display_order;
	}

	public void setPosition_display_order(Integer position_display_order) {
		this.position_display_order = position_display_order;
	}
}
