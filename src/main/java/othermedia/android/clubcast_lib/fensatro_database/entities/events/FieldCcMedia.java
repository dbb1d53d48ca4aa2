package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social media post attached to a commentary event.
 */
public class FieldCcMedia {

	/**
	 * cc_twitter, cc_facebook or cc_instagram.
	 */
	@SerializedName("bundle")
	@Expose
	private String bundle;
	/**
	 * Embed HTML of the post.
	 */
	@SerializedName("source_code")
	@Expose
	private String sourceCode;

	public String getBundle() {
		return bundle;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}
}
