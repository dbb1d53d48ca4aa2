package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Event timeline entry table of ClubDatabase: one entry of the match-day timeline with its publish date (epoch seconds) and the content it points at (article, poll, player poll or quiz), stored as a JSON text column.
 */
@Entity
public class EventTimelineFeed {

	@SerializedName("id")
	@Expose
	@NonNull
	@PrimaryKey
	private String id;
	@SerializedName("field_cc_publish_date")
	@Expose
	private Long fieldCcPublishDate;
	@SerializedName("field_cc_content_reference")
	@Expose
	private FieldCcContentReference fieldCcContentReference;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getFieldCcPublishDate() {
		return fieldCcPublishDate;
	}

	public void setFieldCcPublishDate(Long fieldCcPublishDate) {
		this.fieldCcPublishDate = fieldCcPublishDate;
	}

	public FieldCcContentReference getFieldCcContentReference() {
		return fieldCcContentReference;
	}

	public void setFieldCcContentReference(FieldCcContentReference fieldCcContentReference) {
		this.fieldCcContentReference = fieldCcContentReference;
	}
}
