/*
 * Gson fills category and items from an article's extra list. Items reuse the category-list Item
 * type, so each entry carries the full article fields of Fensatro_Item.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Extra list attached to an article, e.g. related news of a category.
 */
public class Extra {

	@SerializedName("category")
	@Expose
	private String category;
	@SerializedName("items")
	@Expose
	private List<Item> items;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
}
