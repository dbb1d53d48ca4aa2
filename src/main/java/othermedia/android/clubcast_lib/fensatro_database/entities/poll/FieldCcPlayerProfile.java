/*
 * Holds a player profile nested inside a poll choice, filled by Gson from the
 * field_cc_player_profile object. It reuses the bio, position, profile image and team types from
 * the players package and holds values only, with plain accessors and no checks. Equality is by
 * identity because equals is not overridden. Every field is a boxed type or an object reference,
 * so any key missing from the JSON leaves its field null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcBio;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcPlayerPosition;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcProfileImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcTeam;

public class FieldCcPlayerProfile {

	/**
	 * changed and created are Integer here, so their values must fit in 32 bits. The poll classes
	 * in this package hold their own changed and created as Long.
	 */
	@SerializedName("changed")
	@Expose
	private Integer changed;
	@SerializedName("created")
	@Expose
	private Integer created;
	/**
	 * This nested object is parsed by Gson through its own class, and it stays null when the key
	 * is absent.
	 */
	@SerializedName("field_cc_bio")
	@Expose
	private FieldCcBio fieldCcBio;
	/**
	 * The date of birth is stored as a bare Integer, and nothing here converts or checks it.
	 */
	@SerializedName("field_cc_date_of_birth")
	@Expose
	private Integer fieldCcDateOfBirth;
	/**
	 * Two string identifiers, the external id and the legacy id, are kept apart from the numeric
	 * id below.
	 */
	@SerializedName("field_cc_external_id")
	@Expose
	private String fieldCcExternalId;
	@SerializedName("field_cc_first_name")
	@Expose
	private String fieldCcFirstName;
	@SerializedName("field_cc_last_name")
	@Expose
	private String fieldCcLastName;
	@SerializedName("field_cc_legacy_id")
	@Expose
	private String fieldCcLegacyId;
	@SerializedName("field_cc_nationality")
	@Expose
	private String fieldCcNationality;
	/**
	 * This value is boxed. Assigning getFieldCcNumber() to an int throws NullPointerException when
	 * the JSON had no field_cc_number.
	 */
	@SerializedName("field_cc_number")
	@Expose
	private Integer fieldCcNumber;
	@SerializedName("field_cc_player_position")
	@Expose
	private FieldCcPlayerPosition fieldCcPlayerPosition;
	@SerializedName("field_cc_profile_image")
	@Expose
	private FieldCcProfileImage fieldCcProfileImage;
	/**
	 * This Boolean is null when absent. Use it in an if or as a boolean only after a null check,
	 * or unboxing throws.
	 */
	@SerializedName("field_cc_show_social_share_block")
	@Expose
	private Boolean fieldCcShowSocialShareBlock;
	@SerializedName("field_cc_team")
	@Expose
	private FieldCcTeam fieldCcTeam;
	/**
	 * This id is an Integer, while FieldCcPollsChoice and PollData hold their ids as Long.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("langcode")
	@Expose
	private String langcode;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("type")
	@Expose
	private String type;
	/**
	 * user_id arrives as a String, unlike the numeric id.
	 */
	@SerializedName("user_id")
	@Expose
	private String userId;
	@SerializedName("uuid")
	@Expose
	private String uuid;


	public Integer getChanged() {
		return changed;
	}

	public Integer getCreated() {
		return created;
	}

	public FieldCcBio getFieldCcBio() {
		return fieldCcBio;
	}

	public Integer getFieldCcDateOfBirth() {
		return fieldCcDateOfBirth;
	}

	public String getFieldCcExternalId() {
		return fieldCcExternalId;
	}

	public String getFieldCcFirstName() {
		return fieldCcFirstName;
	}

	public String getFieldCcLastName() {
		return fieldCcLastName;
	}

	public String getFieldCcLegacyId() {
		return fieldCcLegacyId;
	}

	public String getFieldCcNationality() {
		return fieldCcNationality;
	}

	public Integer getFieldCcNumber() {
		return fieldCcNumber;
	}

	/**
	 * Returns the stored reference, so changes made through it show up in this profile.
	 */
	public FieldCcPlayerPosition getFieldCcPlayerPosition() {
		return fieldCcPlayerPosition;
	}

	public FieldCcProfileImage getFieldCcProfileImage() {
		return fieldCcProfileImage;
	}

	public Boolean getFieldCcShowSocialShareBlock() {
		return fieldCcShowSocialShareBlock;
	}

	public FieldCcTeam getFieldCcTeam() {
		return fieldCcTeam;
	}

	public Integer getId() {
		return id;
	}

	public String getLangcode() {
		return langcode;
	}

	public String getName() {
		return name;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Each setter assigns its argument as given, null included, with no validation.
	 */
	public void setChanged( Integer changed ) {
		this.changed = changed;
	}

	public void setCreated( Integer created ) {
		this.created = created;
	}

	public void setFieldCcBio( FieldCcBio fieldCcBio ) {
		this.fieldCcBio = fieldCcBio;
	}

	public void setFieldCcDateOfBirth( Integer fieldCcDateOfBirth ) {
		this.fieldCcDateOfBirth = fieldCcDateOfBirth;
	}

	public void setFieldCcExternalId( String fieldCcExternalId ) {
		this.fieldCcExternalId = fieldCcExternalId;
	}

	public void setFieldCcFirstName( String fieldCcFirstName ) {
		this.fieldCcFirstName = fieldCcFirstName;
	}

	public void setFieldCcLastName( String fieldCcLastName ) {
		this.fieldCcLastName = fieldCcLastName;
	}

	public void setFieldCcLegacyId( String fieldCcLegacyId ) {
		this.fieldCcLegacyId = fieldCcLegacyId;
	}

	public void setFieldCcNationality( String fieldCcNationality ) {
		this.fieldCcNationality = fieldCcNationality;
	}

	public void setFieldCcNumber( Integer fieldCcNumber ) {
		this.fieldCcNumber = fieldCcNumber;
	}

	public void setFieldCcPlayerPosition( FieldCcPlayerPosition fieldCcPlayerPosition ) {
		this.fieldCcPlayerPosition = fieldCcPlayerPosition;
	}

	public void setFieldCcProfileImage( FieldCcProfileImage fieldCcProfileImage ) {
		this.fieldCcProfileImage = fieldCcProfileImage;
	}

	public void setFieldCcShowSocialShareBlock( Boolean fieldCcShowSocialShareBlock ) {
		this.fieldCcShowSocialShareBlock = fieldCcShowSocialShareBlock;
	}

	public void setFieldCcTeam( FieldCcTeam fieldCcTeam ) {
		this.fieldCcTeam = fieldCcTeam;
	}

	public void setId( Integer id ) {
		this.id = id;
	}

	public void setLangcode( String langcode ) {
		this.langcode = langcode;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public void setStatus( Boolean status ) {
		this.status = status;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public void setUserId( String userId ) {
		this.userId = userId;
	}

	public void setUuid( String uuid ) {
		this.uuid = uuid;
	}

}
