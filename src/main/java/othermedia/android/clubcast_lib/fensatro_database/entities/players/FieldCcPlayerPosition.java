package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Position field of a player profile. Squad lists group and order players by its name
 * ("Goalkeeper", "Defender", ...).
 */
public class FieldCcPlayerPosition {

	@SerializedName("name")
	@Expose
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
