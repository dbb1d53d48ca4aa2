/*
 * Holds the title, image and path of the content a feed item points at. Gson fills it, and it is
 * serialized with the rest of the item list rather than stored in columns of its own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

/**
 * Content field of a feed item: the referenced article, opened through its path alias.
 */
public class FieldCcContent {

	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * The image sits two levels down: fieldImage, then its FieldMediaImage, and either may be
	 * null.
	 */
	@SerializedName("field_image")
	@Expose
	private FieldImage fieldImage;
	@SerializedName("path")
	@Expose
	private Path path;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public FieldImage getFieldImage() {
		return fieldImage;
	}

	public void setFieldImage(FieldImage fieldImage) {
		this.fieldImage = fieldImage;
	}

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}
}
