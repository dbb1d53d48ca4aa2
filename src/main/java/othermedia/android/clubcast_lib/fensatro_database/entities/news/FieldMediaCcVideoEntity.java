/*
 * Holds the video reached through a hero's media. Its mid, uuid and name identify the media item,
 * the entry id is kept as a plain string, and the thumbnail uses the same FieldMediaImage type as
 * hero images.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

/**
 * Video media of an article: the player entry id and its thumbnail.
 */
public class FieldMediaCcVideoEntity {

	@SerializedName("mid")
	@Expose
	private Integer mid;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * fieldCcEntryId is null when its key is absent, even though this object exists. isaVideo in
	 * Fensatro_Item treats the object's presence alone as enough, so code that starts playback
	 * should still check the id.
	 */
	@SerializedName("field_cc_entry_id")
	@Expose
	private String fieldCcEntryId;
	@SerializedName("field_cc_thumbnail_image")
	@Expose
	private FieldMediaImage fieldCcThumbnailImage;

	public Integer getMid() {
		return mid;
	}

	public void setMid(Integer mid) {
		this.mid = mid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFieldCcEntryId() {
		return fieldCcEntryId;
	}

	public void setFieldCcEntryId(String fieldCcEntryId) {
		this.fieldCcEntryId = fieldCcEntryId;
	}

	public FieldMediaImage getFieldCcThumbnailImage() {
		return fieldCcThumbnailImage;
	}

	public void setFieldCcThumbnailImage(FieldMediaImage fieldCcThumbnailImage) {
		this.fieldCcThumbnailImage = fieldCcThumbnailImage;
	}
}
