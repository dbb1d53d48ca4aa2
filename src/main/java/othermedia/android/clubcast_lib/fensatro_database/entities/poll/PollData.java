/*
 * Holds the body of one poll as sent under the "data" key, and also forms the embedded column
 * group of PollEntity. Gson fills it from JSON. Room flattens the scalar fields into columns,
 * turns each list into one column through its type converter, and embeds path. Results can arrive
 * under two keys, and getPollCCResults joins them by preferring field_cc_results.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.poll;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class PollData {

	/**
	 * These three status strings go with fieldCcStatus. The setter does not check that the field
	 * holds one of them.
	 */
	public static final String POLL_STATUS_PENDING = "pending";
	public static final String POLL_STATUS_ACTIVE = "active";
	public static final String POLL_STATUS_COMPLETE = "complete";
	@SerializedName("changed")
	@Expose
	private Long changed;
	@SerializedName("created")
	@Expose
	private Long created;
	@SerializedName("default_langcode")
	@Expose
	private Boolean defaultLangcode;
	@SerializedName("field_appear_in_news_feeds")
	@Expose
	private Boolean fieldAppearInNewsFeeds;
	@SerializedName("field_cc_polls_expire_time")
	@Expose
	private Long fieldCcPollsExpireTime;
	@SerializedName("field_cc_polls_choices")
	@TypeConverters(FieldCcPollsChoiceListConverter.class)
	@Expose
	private List<FieldCcPollsChoice> fieldCcPollsChoices;
	/**
	 * field_cc_results and results are read into separate fields and stored in separate columns.
	 * They are combined only when getPollCCResults is called.
	 */
	@SerializedName("field_cc_results")
	@TypeConverters(PollResultListConverter.class)
	@Expose
	private List<PollResult> pollCCResults;
	@SerializedName("results")
	@TypeConverters(PollResultListConverter.class)
	@Expose
	private List<PollResult> pollResults;
	@SerializedName("field_cc_status")
	@Expose
	private String fieldCcStatus;
	@SerializedName("field_display_title")
	@Expose
	private String fieldDisplayTitle;
	@SerializedName("field_news_date")
	@Expose
	private Long fieldNewsDate;
	/**
	 * The JSON key "fixtures" maps to fixture_id_List, a list of strings stored through
	 * StringListConverter.
	 */
	@SerializedName( "fixtures" )
	@TypeConverters( StringListConverter.class )
	@Expose
	private List<String> fixture_id_List;
	@SerializedName("langcode")
	@Expose
	private String langcode;
	@SerializedName("nid")
	@Expose
	private Long nid;
	/**
	 * path is embedded with the prefix path_ inside a PollData that PollEntity embeds with the
	 * prefix pollData_. The Path columns are therefore named pollData_path_ followed by the field
	 * name.
	 */
	@SerializedName("path")
	@Embedded(prefix = "path_")
	@Expose
	private Path path;
	@SerializedName("promote")
	@Expose
	private Boolean promote;
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("sticky")
	@Expose
	private Boolean sticky;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("vid")
	@Expose
	private Integer vid;

	public Long getChanged() {
		return changed;
	}

	public Long getCreated() {
		return created;
	}

	public Boolean getDefaultLangcode() {
		return defaultLangcode;
	}

	public Boolean getFieldAppearInNewsFeeds() {
		return fieldAppearInNewsFeeds;
	}

	/**
	 * Returns the stored list itself. Edits a caller makes to it change this object and what Room
	 * writes next.
	 */
	public List<FieldCcPollsChoice> getFieldCcPollsChoices() {
		return fieldCcPollsChoices;
	}

	public Long getFieldCcPollsExpireTime() {
		return fieldCcPollsExpireTime;
	}

	public String getFieldCcStatus() {
		return fieldCcStatus;
	}

	public String getFieldDisplayTitle() {
		return fieldDisplayTitle;
	}

	public Long getFieldNewsDate() {
		return fieldNewsDate;
	}

	public List<String> getFixture_id_List() {
		return fixture_id_List;
	}

	public String getLangcode() {
		return langcode;
	}

	public Long getNid() {
		return nid;
	}

	public Path getPath() {
		return path;
	}

	/**
	 * Returns the CC results, or the poll results when the CC results are null.
	 * @return CC_RESULTS
	 */
	public List<PollResult> getPollCCResults() {
		// Example: field_cc_results absent and results holding three entries returns those three.
		// Both null returns null. An empty but non-null CC list is returned as is, even when
		// results has entries.
		if ( pollCCResults != null ) {
			return pollCCResults;
		} else {
			return getPollResults();
		}
	}

	/**
	 * Returns the raw results field with no fallback. getPollCCResults gives the combined view.
	 */
	public List<PollResult> getPollResults() {
		return pollResults;
	}

	public Boolean getPromote() {
		return promote;
	}

	public Boolean getStatus() {
		return status;
	}

	public Boolean getSticky() {
		return sticky;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getVid() {
		return vid;
	}

	public void setChanged( Long changed ) {
		this.changed = changed;
	}

	public void setCreated( Long created ) {
		this.created = created;
	}

	public void setDefaultLangcode( Boolean defaultLangcode ) {
		this.defaultLangcode = defaultLangcode;
	}

	public void setFieldAppearInNewsFeeds( Boolean fieldAppearInNewsFeeds ) {
		this.fieldAppearInNewsFeeds = fieldAppearInNewsFeeds;
	}

	public void setFieldCcPollsChoices( List<FieldCcPollsChoice> fieldCcPollsChoices ) {
		this.fieldCcPollsChoices = fieldCcPollsChoices;
	}

	public void setFieldCcPollsExpireTime( Long fieldCcPollsExpireTime ) {
		this.fieldCcPollsExpireTime = fieldCcPollsExpireTime;
	}

	public void setFieldCcStatus( String fieldCcStatus ) {
		this.fieldCcStatus = fieldCcStatus;
	}

	public void setFieldDisplayTitle( String fieldDisplayTitle ) {
		this.fieldDisplayTitle = fieldDisplayTitle;
	}

	public void setFieldNewsDate( Long fieldNewsDate ) {
		this.fieldNewsDate = fieldNewsDate;
	}

	public void setFixture_id_List( List<String> fixture_id_List ) {
		this.fixture_id_List = fixture_id_List;
	}

	public void setLangcode( String langcode ) {
		this.langcode = langcode;
	}

	public void setNid( Long nid ) {
		this.nid = nid;
	}

	public void setPath( Path path ) {
		this.path = path;
	}

	/**
	 * Setting this to null makes getPollCCResults fall back to pollResults again.
	 */
	public void setPollCCResults( List<PollResult> pollCCResults ) {
		this.pollCCResults = pollCCResults;
	}

	public void setPollResults( List<PollResult> pollResults ) {
		this.pollResults = pollResults;
	}

	public void setPromote( Boolean promote ) {
		this.promote = promote;
	}

	public void setStatus( Boolean status ) {
		this.status = status;
	}

	public void setSticky( Boolean sticky ) {
		this.sticky = sticky;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public void setUuid( String uuid ) {
		this.uuid = uuid;
	}

	public void setVid( Integer vid ) {
		this.vid = vid;
	}
}
