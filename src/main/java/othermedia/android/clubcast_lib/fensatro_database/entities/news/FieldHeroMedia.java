/*
 * Gson fills this from a hero's field_hero_media key with the media's ids and name, and nests the
 * actual video under field_media_cc_video_entity.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hero video media of an article.
 */
public class FieldHeroMedia {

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
	 * Fensatro_Item.isaVideo reports true only when this field is non-null, so a hero media object
	 * without it still counts as not a video.
	 */
	@SerializedName("field_media_cc_video_entity")
	@Expose
	private FieldMediaCcVideoEntity fieldMediaCcVideoEntity;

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

	public FieldMediaCcVideoEntity getFieldMediaCcVideoEntity() {
		return fieldMediaCcVideoEntity;
	}

	public void setFieldMediaCcVideoEntity(FieldMediaCcVideoEntity fieldMediaCcVideoEntity) {
		this.fieldMediaCcVideoEntity = fieldMediaCcVideoEntity;
	}
}
