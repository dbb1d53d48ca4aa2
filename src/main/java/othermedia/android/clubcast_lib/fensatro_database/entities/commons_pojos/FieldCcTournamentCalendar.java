/*
 * Gson model of one tournament calendar of the metaconfiguration. Each exposed field is filled
 * from the JSON key named in its SerializedName and left null when that key is missing. The start
 * and end dates are kept as the raw strings of the feed, and getFieldCCEndDateLocaltime is the
 * only code here that interprets one. The competition reference, the icon and the two tournament
 * icons are nested objects that Gson reads the same way.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeParseException;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

/**
 * Tournament calendar entry of the metaconfiguration. Stored inside MetaconfigurationFeed as JSON
 * through TournamentCalendarListConverter.
 */
public class FieldCcTournamentCalendar {

	/**
	 * A String here while FieldCcCompetitionReference.tid is an Integer. Gson also accepts a JSON
	 * number for it and keeps the number's text.
	 */
	@SerializedName("tid")
	@Expose
	private String tid;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("field_cc_external_id")
	@Expose
	private String fieldCcExternalId;
	@SerializedName("field_cc_start_date")
	@Expose
	private String fieldCcStartDate;
	/**
	 * Read as a date only through getFieldCCEndDateLocaltime; the start date has no such helper in
	 * this class.
	 */
	@SerializedName("field_cc_end_date")
	@Expose
	private String fieldCcEndDate;
	/**
	 * Boxed, so a missing key gives null, and unboxing it in a condition throws
	 * NullPointerException.
	 */
	@SerializedName("field_cc_standings")
	@Expose
	private Boolean fieldCcStandings;
	@SerializedName("icon")
	@Expose
	private Icon icon;
	@SerializedName("field_cc_tournament_icon")
	@Expose
	private FieldCcTournamentIcon fieldCcTournamentIcon;
	@SerializedName("field_cc_tournament_icon_dark")
	@Expose
	private FieldCcTournamentIconDark fieldCcTournamentIconDark;
	@SerializedName("field_cc_competition_reference")
	@Expose
	private FieldCcCompetitionReference fieldCcCompetitionReference;
	/**
	 * An absent weight stays null, so any numeric comparison on it has to handle null first.
	 */
	@SerializedName("weight")
	@Expose
	private Integer weight;

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public String getTid() {
		return tid;
	}

	public String getName() {
		return name;
	}

	public String getFieldCcExternalId() {
		return fieldCcExternalId;
	}

	public String getFieldCcStartDate() {
		return fieldCcStartDate;
	}

	public String getFieldCcEndDate() {
		return fieldCcEndDate;
	}

	public Boolean getFieldCcStandings() {
		return fieldCcStandings;
	}

	public Icon getIcon() {
		return icon;
	}

	public FieldCcTournamentIcon getFieldCcTournamentIcon() {
		return fieldCcTournamentIcon;
	}

	public FieldCcTournamentIconDark getFieldCcTournamentIconDark() {
		return fieldCcTournamentIconDark;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFieldCcExternalId(String fieldCcExternalId) {
		this.fieldCcExternalId = fieldCcExternalId;
	}

	public void setFieldCcStartDate(String fieldCcStartDate) {
		this.fieldCcStartDate = fieldCcStartDate;
	}

	public void setFieldCcEndDate(String fieldCcEndDate) {
		this.fieldCcEndDate = fieldCcEndDate;
	}

	public void setFieldCcStandings(Boolean fieldCcStandings) {
		this.fieldCcStandings = fieldCcStandings;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public void setFieldCcTournamentIcon(FieldCcTournamentIcon fieldCcTournamentIcon) {
		this.fieldCcTournamentIcon = fieldCcTournamentIcon;
	}

	public void setFieldCcTournamentIconDark(FieldCcTournamentIconDark fieldCcTournamentIconDark) {
		this.fieldCcTournamentIconDark = fieldCcTournamentIconDark;
	}

	public FieldCcCompetitionReference getFieldCcCompetitionReference() {
		return fieldCcCompetitionReference;
	}

	public void setFieldCcCompetitionReference(FieldCcCompetitionReference fieldCcCompetitionReference) {
		this.fieldCcCompetitionReference = fieldCcCompetitionReference;
	}

	/**
	 * Start of the day of fieldCcEndDate, whose first ten characters are read as an ISO date
	 * (yyyy-MM-dd). A missing or unreadable date gives null.
	 */
	public LocalDateTime getFieldCCEndDateLocaltime() {
		// The length check comes before substring(0, 10), so a short value returns null instead of
		// throwing StringIndexOutOfBoundsException. A longer value, such as one with a time part
		// after the date, passes and is cut to its first ten characters.
		if (fieldCcEndDate == null || fieldCcEndDate.length() < 10) {
			return null;
		}
		try {
			// LocalDate.parse uses the ISO local date format, so the ten characters must be four
			// digits, a hyphen, two digits, a hyphen and two digits naming a real day; month 13,
			// for example, throws. atStartOfDay sets the time to midnight with no zone, so any
			// time or offset in the original string plays no part.
			return LocalDate.parse(fieldCcEndDate.substring(0, 10)).atStartOfDay();
		} catch (DateTimeParseException e) {
			// Only DateTimeParseException can come from the parse here, so a non-null end date
			// always yields either a date-time or null.
			return null;
		}
	}
}
