/*
 * Holds a body of text together with the name of its format, read from JSON by Gson and Parcelable
 * for passing between Android components. The three constants are format names that getFormat()
 * can be compared against.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldMainText implements Parcelable {

	@Ignore
	public static final String FORMAT_TYPE_BASIC_HTML = "basic_html";

	@Ignore
	public static final String FORMAT_TYPE_FULL_HTML = "full_html";

	@Ignore
	public static final String FORMAT_TYPE_RESTRICTED_HTML = "restricted_html";

	@Expose
	@SerializedName("format")
	private String format;

	@Expose
	@SerializedName("value")
	private String value;

	public final static Parcelable.Creator<FieldMainText> CREATOR = new Creator<FieldMainText>()
	{
		@SuppressWarnings({
				"unchecked"
		})
		public FieldMainText createFromParcel(Parcel in)
		{
			return new FieldMainText(in);
		}

		public FieldMainText[] newArray(int size)
		{
			return (new FieldMainText[size]);
		}

	};

	/**
	 * Reads value first, then format, the same order writeToParcel writes them. Both are Strings,
	 * so swapping the order on one side silently exchanges the two values instead of failing.
	 */
	public FieldMainText(Parcel in) {
		this.value = ((String) in.readValue((String.class.getClassLoader())));
		this.format = ((String) in.readValue((String.class.getClassLoader())));
	}

	public FieldMainText() {
	}

	public int describeContents() {
		return 0;
	}

	public String getFormat() {
		return format;
	}

	public String getValue() {
		return value;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(value);
		dest.writeValue(format);
	}

}
