/*
 * Holds a formatted text as Gson reads it: value is the raw text and format names how it is marked
 * up. Nothing here converts one into the other.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Formatted text of a taxonomy term (e.g. a tag's description).
 */
public class Description {

	@SerializedName("value")
	@Expose
	private String value;
	@SerializedName("format")
	@Expose
	private String format;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
