/*
 * Room stores one row per news category keyed by id, and Gson fills the same object from the
 * category feed. NewsCategoryFullListFeed reuses all of these columns in a separate table.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.ItemListConverter;

/**
 * News category with its items. items is one JSON text column.
 */
@Entity
public class NewsCategoryFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("category")
	@Expose
	private String category;
	@SerializedName("weight")
	@Expose
	private Integer weight;
	@SerializedName("style")
	@Expose
	private String style;
	/**
	 * ItemListConverter turns the item list into one column and back, so items cannot be queried
	 * by SQL one by one. A category is saved and loaded together with its whole list.
	 */
	@SerializedName("items")
	@Expose
	@TypeConverters(ItemListConverter.class)
	private List<Item> items;

	public String getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	public Integer getWeight() {
		return weight;
	}

	public String getStyle() {
		return style;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
}
