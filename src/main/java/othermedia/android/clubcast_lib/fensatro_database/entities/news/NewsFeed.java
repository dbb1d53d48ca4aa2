package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One news article, read and deleted by id. Its nested fields (path, category, hero, image, content, tags, extras) are JSON text columns.
 */
@Entity
public class NewsFeed extends Fensatro_Item {

	@SerializedName("id")
	@Expose
	@NonNull
	@PrimaryKey
	private String id;
	@SerializedName("extra")
	@Expose
	private List<Extra> extra;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Extra> getExtra() {
		return extra;
	}

	public void setExtra(List<Extra> extra) {
		this.extra = extra;
	}
}
