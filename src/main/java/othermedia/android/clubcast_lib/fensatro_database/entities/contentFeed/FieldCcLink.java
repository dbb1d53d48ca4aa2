package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link field of a feed item: target uri and its label.
 */
public class FieldCcLink {

	@SerializedName("uri")
	@Expose
	private String uri;
	@SerializedName("title")
	@Expose
	private String title;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
