/*
 * Each object is one entry of an article's field_content array. Gson sets only the fields whose
 * keys appear, so any field whose key is absent stays null. Readers branch on type and still
 * null-check the field they pick.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

/**
 * One content block of an article; type picks the block (text, image, media, embedded video).
 */
public class FieldContent {

	/**
	 * id is the block's own Integer id, separate from the article's nid.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("field_main_text")
	@Expose
	private FieldMainText fieldMainText;
	@SerializedName("field_media")
	@Expose
	private FieldMedia fieldMedia;
	@SerializedName("field_image_media")
	@Expose
	private FieldImageMedia fieldImageMedia;
	// The poll a "cc_poll_reference" block shows.
	@SerializedName("field_cc_poll_reference")
	@Expose
	private FieldCcContentReference pollcontentReference;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public FieldMainText getFieldMainText() {
		return fieldMainText;
	}

	public void setFieldMainText(FieldMainText fieldMainText) {
		this.fieldMainText = fieldMainText;
	}

	public FieldMedia getFieldMedia() {
		return fieldMedia;
	}

	public void setFieldMedia(FieldMedia fieldMedia) {
		this.fieldMedia = fieldMedia;
	}

	public FieldImageMedia getFieldImageMedia() {
		return fieldImageMedia;
	}

	public void setFieldImageMedia(FieldImageMedia fieldImageMedia) {
		this.fieldImageMedia = fieldImageMedia;
	}

	public FieldCcContentReference getPollcontentReference() {
		return pollcontentReference;
	}

	public void setPollcontentReference(FieldCcContentReference pollcontentReference) {
		this.pollcontentReference = pollcontentReference;
	}
}
