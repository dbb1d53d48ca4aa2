/*
 * Gson model of a club crest. Each of the six string fields is filled from the JSON key named in
 * its SerializedName and stays null when that key is missing. The accessors only pass values
 * through, with no fallback between scales or between the light and dark variants, so a caller
 * that asks for one variant must handle a null itself.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Club crest image URIs at three scales, light and dark. Embedded by Room under crest_.
 */
public class Crest {

	@SerializedName("uri_1x")
	@Expose
	private String uri1x;
	@SerializedName("uri_1x_dark")
	@Expose
	private String uri1xDark;
	@SerializedName("uri_2x")
	@Expose
	private String uri2x;
	@SerializedName("uri_2x_dark")
	@Expose
	private String uri2xDark;
	@SerializedName("uri_3x")
	@Expose
	private String uri3x;
	@SerializedName("uri_3x_dark")
	@Expose
	private String uri3xDark;

	public String getUri1x() {
		return uri1x;
	}

	public String getUri1xDark() {
		return uri1xDark;
	}

	public String getUri2x() {
		return uri2x;
	}

	public String getUri2xDark() {
		return uri2xDark;
	}

	public String getUri3x() {
		return uri3x;
	}

	public String getUri3xDark() {
		return uri3xDark;
	}

	public void setUri1x(String uri1x) {
		this.uri1x = uri1x;
	}

	public void setUri1xDark(String uri1xDark) {
		this.uri1xDark = uri1xDark;
	}

	public void setUri2x(String uri2x) {
		this.uri2x = uri2x;
	}

	public void setUri2xDark(String uri2xDark) {
		this.uri2xDark = uri2xDark;
	}

	public void setUri3x(String uri3x) {
		this.uri3x = uri3x;
	}

	public void setUri3xDark(String uri3xDark) {
		this.uri3xDark = uri3xDark;
	}
}
