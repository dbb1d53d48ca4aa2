package othermedia.android.clubcast_lib.fensatro_database.entities.sponsors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Level term of a sponsor; only its name is read.
 */
public class FieldCcSponsorLevel {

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
