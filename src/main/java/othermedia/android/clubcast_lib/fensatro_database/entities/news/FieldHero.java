/*
 * Gson fills a hero with a type string and two optional branches, one for an image and one for
 * video media. Nothing here ties type to which branch is set.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hero block of an article: an image, or a video with its thumbnail.
 */
public class FieldHero {

	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("field_hero_image")
	@Expose
	private FieldHeroImage fieldHeroImage;
	/**
	 * Fensatro_Item.isaVideo inspects only this branch, so type is never consulted for that check.
	 */
	@SerializedName("field_hero_media")
	@Expose
	private FieldHeroMedia fieldHeroMedia;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public FieldHeroImage getFieldHeroImage() {
		return fieldHeroImage;
	}

	public void setFieldHeroImage(FieldHeroImage fieldHeroImage) {
		this.fieldHeroImage = fieldHeroImage;
	}

	public FieldHeroMedia getFieldHeroMedia() {
		return fieldHeroMedia;
	}

	public void setFieldHeroMedia(FieldHeroMedia fieldHeroMedia) {
		this.fieldHeroMedia = fieldHeroMedia;
	}
}
