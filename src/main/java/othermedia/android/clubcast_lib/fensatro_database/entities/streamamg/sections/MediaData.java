package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media part of a StreamAMG item.
 */
public class MediaData {

	@SerializedName("entryId")
	@Expose
	private String entryId;
	/**
	 * Image base url; callers append a size such as "/width/755".
	 */
	@SerializedName("thumbnailUrl")
	@Expose
	private String thumbnailUrl;

	public String getEntryId() {
		return entryId;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
}
