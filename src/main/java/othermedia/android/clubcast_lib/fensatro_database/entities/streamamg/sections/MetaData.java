package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Descriptive part of a StreamAMG item.
 */
public class MetaData {

	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("category")
	@Expose
	private String category;
	/**
	 * Entitlements a viewer needs to play the entry; read under either key.
	 */
	@SerializedName(value = "entitlements", alternate = {"SysEntryEntitlements"})
	@Expose
	private List<String> sysEntryEntitlements;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<String> getSysEntryEntitlements() {
		return sysEntryEntitlements;
	}

	public void setSysEntryEntitlements(List<String> sysEntryEntitlements) {
		this.sysEntryEntitlements = sysEntryEntitlements;
	}
}
