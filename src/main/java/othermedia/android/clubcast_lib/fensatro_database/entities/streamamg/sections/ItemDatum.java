package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video item of a StreamAMG section or search result: media (entry id, thumbnail), metadata
 * (title, category, entitlements) and the release window.
 */
public class ItemDatum {

	/**
	 * Playback needs its entry id.
	 */
	@SerializedName("mediaData")
	@Expose
	private MediaData mediaData;
	@SerializedName("metaData")
	@Expose
	private MetaData metaData;
	/**
	 * Items outside their release window are not listed.
	 */
	@SerializedName("publicationData")
	@Expose
	private PublicationData publicationData;

	public MediaData getMediaData() {
		return mediaData;
	}

	public void setMediaData(MediaData mediaData) {
		this.mediaData = mediaData;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}

	public PublicationData getPublicationData() {
		return publicationData;
	}

	public void setPublicationData(PublicationData publicationData) {
		this.publicationData = publicationData;
	}
}
