/*
 * Bio text value with an optional summary and a format label, read from JSON by Gson and able to
 * travel in an Android Parcel; writeToParcel and the Parcel constructor move the three strings in
 * the same fixed order, and CREATOR ties the two together.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcBio implements Parcelable {

    /**
     * Format label that callers can compare with getFormat(); being static, Gson does not map it
     * as a field.
     */
    @Ignore
    public static final String FORMAT_TYPE_BASIC_HTML = "basic_html";

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("format")
    @Expose
    private String format;

    /**
     * Reads value, summary and format in exactly the order writeToParcel wrote them; reordering
     * either side shifts every field. readValue gives back null for any null that writeValue
     * wrote.
     */
    public FieldCcBio(Parcel in) {
        this.value = (String) in.readValue(String.class.getClassLoader());
        this.summary = (String) in.readValue(String.class.getClassLoader());
        this.format = (String) in.readValue(String.class.getClassLoader());
    }

    public FieldCcBio()
    {

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getFormat() {
        return format;
    }

    public String getSummary() {
        return summary;
    }

    public String getValue() {
        return value;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.value);
        dest.writeValue(this.summary);
        dest.writeValue(this.format);
    }

    public static final Creator<FieldCcBio> CREATOR = new Creator<FieldCcBio>() {

        @Override
        public FieldCcBio createFromParcel(Parcel source) {
            return new FieldCcBio(source);
        }

        @Override
        public FieldCcBio[] newArray(int size) {
            return new FieldCcBio[size];
        }

    };
}
