/*
 * Gson fills this from a hero's field_hero_image key: mid, uuid and name identify the media item,
 * and the image itself sits one level down in fieldMediaImage.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

/**
 * Hero image media of an article.
 */
public class FieldHeroImage {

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
	 * Same FieldMediaImage type as a video's thumbnail, so one piece of image code can load
	 * either. It is null when the key is missing.
	 */
	@SerializedName("field_media_image")
	@Expose
	private FieldMediaImage fieldMediaImage;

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

	public FieldMediaImage getFieldMediaImage() {
		return fieldMediaImage;
	}

	public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
		this.fieldMediaImage = fieldMediaImage;
	}
}
