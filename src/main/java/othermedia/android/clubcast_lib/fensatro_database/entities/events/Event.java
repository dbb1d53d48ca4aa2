package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMainText;

/**
 * One commentary event of a match. Events are merged by id and listed newest first by
 * fieldCcTime; an event without id or time is dropped when merging.
 */
public class Event {

	@SerializedName("id")
	@Expose
	private Integer id;
	/**
	 * The event title.
	 */
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Time of the event; a later event has the larger value.
	 */
	@SerializedName("field_cc_time")
	@Expose
	private Long fieldCcTime;
	/**
	 * Match clock text; an empty text is shown as "-".
	 */
	@SerializedName("field_cc_match_time")
	@Expose
	private String fieldCcMatchTime;
	/**
	 * HTML body of the event.
	 */
	@SerializedName("field_cc_event_text")
	@Expose
	private FieldMainText fieldCcEventText;
	@SerializedName("field_cc_image")
	@Expose
	private FieldImage fieldCcImage;
	/**
	 * A social post (bundle cc_twitter, cc_facebook or cc_instagram) embedded by its source code.
	 */
	@SerializedName("field_cc_media")
	@Expose
	private FieldCcMedia fieldCcMedia;
	/**
	 * A poll shown under the event.
	 */
	@SerializedName("field_cc_poll_reference")
	@Expose
	private FieldCcContentReference fieldCcPollReference;
	/**
	 * The event's kind; the commentary list shows the "match_action" events.
	 */
	@SerializedName("type")
	@Expose
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getFieldCcTime() {
		return fieldCcTime;
	}

	public void setFieldCcTime(Long fieldCcTime) {
		this.fieldCcTime = fieldCcTime;
	}

	public String getFieldCcMatchTime() {
		return fieldCcMatchTime;
	}

	public void setFieldCcMatchTime(String fieldCcMatchTime) {
		this.fieldCcMatchTime = fieldCcMatchTime;
	}

	public FieldMainText getFieldCcEventText() {
		return fieldCcEventText;
	}

	public void setFieldCcEventText(FieldMainText fieldCcEventText) {
		this.fieldCcEventText = fieldCcEventText;
	}

	public FieldImage getFieldCcImage() {
		return fieldCcImage;
	}

	public void setFieldCcImage(FieldImage fieldCcImage) {
		this.fieldCcImage = fieldCcImage;
	}

	public FieldCcMedia getFieldCcMedia() {
		return fieldCcMedia;
	}

	public void setFieldCcMedia(FieldCcMedia fieldCcMedia) {
		this.fieldCcMedia = fieldCcMedia;
	}

	public FieldCcContentReference getFieldCcPollReference() {
		return fieldCcPollReference;
	}

	public void setFieldCcPollReference(FieldCcContentReference fieldCcPollReference) {
		this.fieldCcPollReference = fieldCcPollReference;
	}
}
