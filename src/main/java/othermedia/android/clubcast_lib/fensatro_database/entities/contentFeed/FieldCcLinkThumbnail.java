/*
 * Wraps the media image of a feed item's link thumbnail, holding only the nested FieldMediaImage
 * that Gson fills from the field_media_image key. That image may be null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

/**
 * Thumbnail of a link field.
 */
public class FieldCcLinkThumbnail {

	@SerializedName("field_media_image")
	@Expose
	private FieldMediaImage fieldMediaImage;

	public FieldMediaImage getFieldMediaImage() {
		return fieldMediaImage;
	}

	public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
		this.fieldMediaImage = fieldMediaImage;
	}
}
