/*
 * Holds one tournament calendar as Gson reads it, with nested objects for the competition, its CMS
 * reference and the light and dark icons, plus a local sort position. Room flattens each nested
 * object into prefixed columns of the enclosing row. The prefixes must stay distinct, because the
 * light and dark icon classes share field names and would collide without them. displayOrder is
 * transient, so Gson neither reads nor writes it. Flags such as active arrive as text, not
 * booleans.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

/**
 * Opta tournament calendar (a season of one competition) with its CMS reference and icons.
 */
public class TournamentCalendar {

	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * includesVenues, active and includesStandings are text, not Boolean, so code must compare the
	 * exact string the feed sends. Each is null when absent.
	 */
	@SerializedName("includesVenues")
	@Expose
	private String includesVenues;
	@SerializedName("ocId")
	@Expose
	private String ocId;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * startDate, endDate and lastUpdated stay as the feed's strings, and nothing here parses them.
	 * Ordering by them is text ordering unless a caller parses them first.
	 */
	@SerializedName("startDate")
	@Expose
	private String startDate;
	@SerializedName("endDate")
	@Expose
	private String endDate;
	@SerializedName("active")
	@Expose
	private String active;
	@SerializedName("lastUpdated")
	@Expose
	private String lastUpdated;
	@SerializedName("includesStandings")
	@Expose
	private String includesStandings;
	/**
	 * Boxed Integer that is null when the feed omits it, so sorting by weight must handle null
	 * before unboxing.
	 */
	@SerializedName("weight")
	@Expose
	private Integer weight;
	@SerializedName("tid")
	@Expose
	private String tid;
	@SerializedName("externalId")
	@Expose
	private String externalId;
	@SerializedName("field_cc_competition_reference")
	@Expose
	@Embedded(prefix = "fieldCcCompetitionReference_")
	private FieldCcCompetitionReference fieldCcCompetitionReference;
	@SerializedName("field_cc_tournament_icon")
	@Expose
	@Embedded(prefix = "fieldCcTournamentIcon_")
	private FieldCcTournamentIcon fieldCcTournamentIcon;
	@SerializedName("field_cc_tournament_icon_dark")
	@Expose
	@Embedded(prefix = "fieldCcTournamentIconDark_")
	private FieldCcTournamentIconDark fieldCcTournamentIconDark;
	/**
	 * Icon and Competition come from the fixtures package and are flattened the same way, under
	 * icon_ and competition_.
	 */
	@SerializedName("icon")
	@Expose
	@Embedded(prefix = "icon_")
	private Icon icon;
	@SerializedName("competition")
	@Expose
	@Embedded(prefix = "competition_")
	private Competition competition;

	public String getId() {
		return id;
	}

	public String getIncludesVenues() {
		return includesVenues;
	}

	public String getOcId() {
		return ocId;
	}

	public String getName() {
		return name;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getActive() {
		return active;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public String getIncludesStandings() {
		return includesStandings;
	}

	public Integer getWeight() {
		return weight;
	}

	public String getTid() {
		return tid;
	}

	public String getExternalId() {
		return externalId;
	}

	public FieldCcCompetitionReference getFieldCcCompetitionReference() {
		return fieldCcCompetitionReference;
	}

	public FieldCcTournamentIcon getFieldCcTournamentIcon() {
		return fieldCcTournamentIcon;
	}

	public FieldCcTournamentIconDark getFieldCcTournamentIconDark() {
		return fieldCcTournamentIconDark;
	}

	public Icon getIcon() {
		return icon;
	}

	public Competition getCompetition() {
		return competition;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIncludesVenues(String includesVenues) {
		this.includesVenues = includesVenues;
	}

	public void setOcId(String ocId) {
		this.ocId = ocId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setIncludesStandings(String includesStandings) {
		this.includesStandings = includesStandings;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setFieldCcCompetitionReference(FieldCcCompetitionReference fieldCcCompetitionReference) {
		this.fieldCcCompetitionReference = fieldCcCompetitionReference;
	}

	public void setFieldCcTournamentIcon(FieldCcTournamentIcon fieldCcTournamentIcon) {
		this.fieldCcTournamentIcon = fieldCcTournamentIcon;
	}

	public void setFieldCcTournamentIconDark(FieldCcTournamentIconDark fieldCcTournamentIconDark) {
		this.fieldCcTournamentIconDark = fieldCcTournamentIconDark;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public void setCompetition(Competition competition) {
		this.competition = competition;
	}

	/** Sort position among the standings calendars, set by the app from weight (not in the feed). */
	private transient int displayOrder;

	/**
	 * This is a primitive int, so an order that was never set reads 0, the same as the first
	 * position.
	 */
	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
}
