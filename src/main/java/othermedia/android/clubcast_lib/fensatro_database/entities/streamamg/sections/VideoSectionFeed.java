package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.SectionListConverter;

/**
 * StreamAMG section feed, keyed by id. sections is one JSON text column.
 */
@Entity
public class VideoSectionFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("sections")
	@Expose
	@TypeConverters(SectionListConverter.class)
	private List<Section> sections;
	@SerializedName("feedMetaData")
	@Expose
	@Embedded(prefix = "feedMetaData_")
	private FeedMetaData feedMetaData;

	public String getId() {
		return id;
	}

	public List<Section> getSections() {
		return sections;
	}

	public FeedMetaData getFeedMetaData() {
		return feedMetaData;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	public void setFeedMetaData(FeedMetaData feedMetaData) {
		this.feedMetaData = feedMetaData;
	}
}
