/*
 * Gson fills a stream from its JSON object, and Room stores it in the LiveStreamsFeed table with
 * the metadata fields in metadata_ columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.live_stream;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live stream, keyed by mediaId.
 */
@Entity
public class LiveStreamsFeed {

	@SerializedName("isLive")
	@Expose
	private Boolean isLive;
	/**
	 * A primitive with no auto-generation: a JSON object without mediaId yields 0, and every such
	 * stream carries that same key.
	 */
	@PrimaryKey
	@SerializedName("mediaId")
	@Expose
	private long mediaId;
	@SerializedName("metadata")
	@Expose
	@Embedded(prefix = "metadata_")
	private Metadata metadata;

	public Boolean getIsLive() {
		return isLive;
	}

	public long getMediaId() {
		return mediaId;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setIsLive(Boolean isLive) {
		this.isLive = isLive;
	}

	public void setMediaId(long mediaId) {
		this.mediaId = mediaId;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}
}
