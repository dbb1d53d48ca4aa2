/*
 * Holds one media item parsed from JSON by Gson, with fields for an oEmbed video string, a nested
 * video entity, a single image and a list of images, any of which may be null. Room annotations
 * map the nested objects to prefixed columns, and a type converter stores the image list. Unlike
 * FieldImageMedia it is not Parcelable, so it is only moved around as a plain object through its
 * getters and setters.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import converters.FieldMediaImageListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class FieldMedia {

	@Expose
	@SerializedName("mid")
	private Integer mid;

	@Expose
	@SerializedName("uuid")
	private String uuid;

	@Expose
	@SerializedName("vid")
	private Integer vid;

	@Expose
	@SerializedName("langcode")
	private String langcode;

	@Expose
	@SerializedName("bundle")
	private String bundle;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("status")
	private Boolean status;

	@Expose
	@SerializedName("created")
	private Integer created;

	@Expose
	@SerializedName("changed")
	private Integer changed;

	@Expose
	@SerializedName("default_langcode")
	private Boolean defaultLangcode;

	/**
	 * The path_ prefix keeps Path's columns apart from those of the other embedded objects in the
	 * same table.
	 */
	@Expose
	@SerializedName("path")
	@Embedded(prefix = "path_")
	private Path path;

	/**
	 * A plain String, so Room stores it directly as one column with no prefix.
	 */
	@Expose
	@SerializedName("field_media_oembed_video")
	private String fieldMediaOembedVideo;

	/**
	 * Gets its own prefix so its columns cannot clash with the path_ or fieldMediaImage_ columns,
	 * even where the nested types share field names.
	 */
	@Expose
	@SerializedName("field_media_cc_video_entity")
	@Embedded(prefix = "fieldMediaCcVideoEntity_")
	private FieldMediaCcVideoEntity fieldMediaCcVideoEntity;

	@Expose
	@SerializedName("field_media_image")
	@Embedded(prefix = "fieldMediaImage_")
	private FieldMediaImage fieldMediaImage;

	/**
	 * Room cannot store a List as a column by itself, so FieldMediaImageListConverter turns it
	 * into a storable value and back. The JSON key field_media_image_1 carries this list, separate
	 * from field_media_image, which fills the single image above. The field starts null and stays
	 * null when the key is absent.
	 */
	@Expose
	@SerializedName("field_media_image_1")
	@TypeConverters(FieldMediaImageListConverter.class)
	private List<FieldMediaImage> fieldMediaImageList = null;

	public String getBundle() {
		return bundle;
	}

	public Integer getChanged() {
		return changed;
	}

	public Integer getCreated() {
		return created;
	}

	public Boolean getDefaultLangcode() {
		return defaultLangcode;
	}

	public FieldMediaCcVideoEntity getFieldMediaCcVideoEntity() {
		return fieldMediaCcVideoEntity;
	}

	public FieldMediaImage getFieldMediaImage() {
		return fieldMediaImage;
	}

	/**
	 * May return null when the JSON had no field_media_image_1 key. It returns the list the field
	 * holds, so callers should check before iterating.
	 */
	public List<FieldMediaImage> getFieldMediaImageList() {
		return fieldMediaImageList;
	}

	public String getFieldMediaOembedVideo() {
		return fieldMediaOembedVideo;
	}

	public String getLangcode() {
		return langcode;
	}

	public Integer getMid() {
		return mid;
	}

	public String getName() {
		return name;
	}

	public Path getPath() {
		return path;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getVid() {
		return vid;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public void setChanged(Integer changed) {
		this.changed = changed;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public void setDefaultLangcode(Boolean defaultLangcode) {
		this.defaultLangcode = defaultLangcode;
	}

	public void setFieldMediaCcVideoEntity(FieldMediaCcVideoEntity fieldMediaCcVideoEntity) {
		this.fieldMediaCcVideoEntity = fieldMediaCcVideoEntity;
	}

	public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
		this.fieldMediaImage = fieldMediaImage;
	}

	public void setFieldMediaImageList(List<FieldMediaImage> fieldMediaImageList) {
		this.fieldMediaImageList = fieldMediaImageList;
	}

	public void setFieldMediaOembedVideo(String fieldMediaOembedVideo) {
		this.fieldMediaOembedVideo = fieldMediaOembedVideo;
	}

	public void setLangcode(String langcode) {
		this.langcode = langcode;
	}

	public void setMid(Integer mid) {
		this.mid = mid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVid(Integer vid) {
		this.vid = vid;
	}

}
