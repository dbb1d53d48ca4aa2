package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * News article of a category list; category_id is set by the app from the category it was listed in.
 */
public class Item extends Fensatro_Item {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("category_id")
	@Expose
	private String category_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
}
