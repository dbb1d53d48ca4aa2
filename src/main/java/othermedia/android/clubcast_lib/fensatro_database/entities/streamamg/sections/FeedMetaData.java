/*
 * Carries the id, name, title and target of a StreamAMG section feed, which Gson reads from the
 * JSON keys of the same names. It is not an entity, so it has no table of its own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Metadata of a StreamAMG section feed. Room embeds it under feedMetaData_.
 */
public class FeedMetaData {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Under the embedding prefix this field becomes the column feedMetaData_target.
	 */
	@SerializedName("target")
	@Expose
	private String target;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getTarget() {
		return target;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
