package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of a StreamAMG section feed: its id, its name and its items.
 */
public class Section {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("itemData")
	@Expose
	private List<ItemDatum> itemData;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ItemDatum> getItemData() {
		return itemData;
	}

	public void setItemData(List<ItemDatum> itemData) {
		this.itemData = itemData;
	}
}
