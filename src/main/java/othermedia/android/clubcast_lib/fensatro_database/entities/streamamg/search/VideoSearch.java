/*
 * Holds one video search result as both the Gson model of the search answer and a Room row keyed
 * on id. The itemData list passes whole through ItemDatumListConverter, so single items can't be
 * queried by column.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.ItemDatumListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

/**
 * StreamAMG search result, keyed by id. itemData is one JSON text column.
 */
@Entity
public class VideoSearch {

	/**
	 * Room makes this key column non-null, so it must be set before insert.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("itemData")
	@Expose
	@TypeConverters(ItemDatumListConverter.class)
	private List<ItemDatum> itemData;

	public String getId() {
		return id;
	}

	public List<ItemDatum> getItemData() {
		return itemData;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemData(List<ItemDatum> itemData) {
		this.itemData = itemData;
	}
}
