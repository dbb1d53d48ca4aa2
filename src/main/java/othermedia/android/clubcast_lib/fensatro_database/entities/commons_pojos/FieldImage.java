package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image field of a content reference: the media entity holding the image file.
 */
public class FieldImage {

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
