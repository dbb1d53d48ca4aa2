/*
 * Gson model of the competition term that a tournament calendar points to. Gson fills each exposed
 * field from the JSON key named in its SerializedName. Every field is a boxed or reference type,
 * so each one stays null when its key is missing. The Room annotations on path and field_coverage
 * take effect only where Room maps this class to columns; Gson ignores them when the class is read
 * from or written to JSON.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.StringListConverter;

/**
 * Drupal taxonomy term that links a tournament calendar to its competition.
 */
public class FieldCcCompetitionReference {

	/**
	 * Boxed, so a missing key leaves null here, and unboxing that into an int throws
	 * NullPointerException.
	 */
	@SerializedName("changed")
	@Expose
	private Integer changed;
	@SerializedName("field_cc_competition_code")
	@Expose
	private String fieldCcCompetitionCode;
	@SerializedName("field_cc_competition_country")
	@Expose
	private String fieldCcCompetitionCountry;
	@SerializedName("field_cc_competition_format")
	@Expose
	private String fieldCcCompetitionFormat;
	/**
	 * Declared as a String, so Gson takes a JSON string here and also accepts a JSON number,
	 * keeping its literal text.
	 */
	@SerializedName("field_cc_external_id")
	@Expose
	private String fieldCcExternalId;
	@SerializedName("field_cc_legacy_id")
	@Expose
	private String fieldCcLegacyId;
	/**
	 * The field keeps the snake-case JSON name, so its accessors are getField_coverage and
	 * setField_coverage. StringListConverter turns the list into a single column value wherever
	 * Room maps this class.
	 */
	@SerializedName("field_coverage")
	@Expose
	@TypeConverters(StringListConverter.class)
	private List<String> field_coverage;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Boxed Boolean that is null when absent, so test it with Boolean.TRUE.equals rather than
	 * unboxing it.
	 */
	@SerializedName("status")
	@Expose
	private Boolean status;
	/**
	 * An Integer here but a String in FieldCcTournamentCalendar, so comparing the two ids needs a
	 * conversion. A JSON value that is not a whole number within int range makes Gson fail the
	 * whole parse.
	 */
	@SerializedName("tid")
	@Expose
	private Integer tid;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("vid")
	@Expose
	private String vid;
	@SerializedName("weight")
	@Expose
	private Integer weight;
	/**
	 * The path_ prefix gives each embedded column of Path its own name, so none of them can clash
	 * with a same-named column of this class, such as name.
	 */
	@SerializedName("path")
	@Expose
	@Embedded(prefix = "path_")
	private Path path;

	public Integer getChanged() {
		return changed;
	}

	public String getFieldCcCompetitionCode() {
		return fieldCcCompetitionCode;
	}

	public String getFieldCcCompetitionCountry() {
		return fieldCcCompetitionCountry;
	}

	public String getFieldCcCompetitionFormat() {
		return fieldCcCompetitionFormat;
	}

	public String getFieldCcExternalId() {
		return fieldCcExternalId;
	}

	public String getFieldCcLegacyId() {
		return fieldCcLegacyId;
	}

	public List<String> getField_coverage() {
		return field_coverage;
	}

	public String getName() {
		return name;
	}

	public Boolean getStatus() {
		return status;
	}

	public Integer getTid() {
		return tid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getVid() {
		return vid;
	}

	public Integer getWeight() {
		return weight;
	}

	public Path getPath() {
		return path;
	}

	public void setChanged(Integer changed) {
		this.changed = changed;
	}

	public void setFieldCcCompetitionCode(String fieldCcCompetitionCode) {
		this.fieldCcCompetitionCode = fieldCcCompetitionCode;
	}

	public void setFieldCcCompetitionCountry(String fieldCcCompetitionCountry) {
		this.fieldCcCompetitionCountry = fieldCcCompetitionCountry;
	}

	public void setFieldCcCompetitionFormat(String fieldCcCompetitionFormat) {
		this.fieldCcCompetitionFormat = fieldCcCompetitionFormat;
	}

	public void setFieldCcExternalId(String fieldCcExternalId) {
		this.fieldCcExternalId = fieldCcExternalId;
	}

	public void setFieldCcLegacyId(String fieldCcLegacyId) {
		this.fieldCcLegacyId = fieldCcLegacyId;
	}

	public void setField_coverage(List<String> field_coverage) {
		this.field_coverage = field_coverage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setTid(Integer tid) {
		this.tid = tid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public void setPath(Path path) {
		this.path = path;
	}
}
