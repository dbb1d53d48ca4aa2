/*
 * Gson fills these fields from a stream's metadata JSON object. Room stores them in the owner's
 * columns named metadata_ plus the field name, such as metadata_thumbnailUrl. Every field is a
 * nullable reference, and when all those columns are NULL, Room reads the owner's metadata back as
 * null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.live_stream;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.StringListConverter;

/**
 * Metadata of a live stream. Room embeds it under metadata_; entitlements is one JSON text column.
 */
public class Metadata {

	@SerializedName("entryId")
	@Expose
	private String entryId;
	@SerializedName("broadcastName")
	@Expose
	private String broadcastName;
	/**
	 * Boxed Boolean stored as a nullable integer column, so absent, true and false stay distinct.
	 */
	@SerializedName("broadcastMeta")
	@Expose
	private Boolean broadcastMeta;
	@SerializedName("broadcastType")
	@Expose
	private String broadcastType;
	/**
	 * The whole list goes through the converter into one metadata_entitlements column; the getter
	 * returns the held list itself, so changes to it alter this object.
	 */
	@SerializedName("entitlements")
	@Expose
	@TypeConverters(StringListConverter.class)
	private List<String> entitlements;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("thumbnailUrl")
	@Expose
	private String thumbnailUrl;
	/**
	 * Boxed like broadcastMeta; unboxing it when the key was absent throws NullPointerException.
	 */
	@SerializedName("requiresDrm")
	@Expose
	private Boolean requiresDrm;

	public String getEntryId() {
		return entryId;
	}

	public String getBroadcastName() {
		return broadcastName;
	}

	public Boolean getBroadcastMeta() {
		return broadcastMeta;
	}

	public String getBroadcastType() {
		return broadcastType;
	}

	public List<String> getEntitlements() {
		return entitlements;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public Boolean getRequiresDrm() {
		return requiresDrm;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}

	public void setBroadcastName(String broadcastName) {
		this.broadcastName = broadcastName;
	}

	public void setBroadcastMeta(Boolean broadcastMeta) {
		this.broadcastMeta = broadcastMeta;
	}

	public void setBroadcastType(String broadcastType) {
		this.broadcastType = broadcastType;
	}

	public void setEntitlements(List<String> entitlements) {
		this.entitlements = entitlements;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setRequiresDrm(Boolean requiresDrm) {
		this.requiresDrm = requiresDrm;
	}
}
