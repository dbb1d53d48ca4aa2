package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news article, read and deleted by id.
 */
@Entity
public class NewsFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
