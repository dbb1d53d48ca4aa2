/*
 * Profile image record read from JSON by Gson, embeddable in a Room entity and able to travel in
 * an Android Parcel. Its five fields go to a Parcel in the order changed, created,
 * fieldMediaImage, name, path, and the Parcel constructor reads them back in that same order;
 * CREATOR calls that constructor.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class FieldCcProfileImage implements Parcelable {

    @SerializedName("changed")
    @Expose
    private Integer changed;

    @SerializedName("created")
    @Expose
    private Integer created;

    /**
     * Embedded flattens FieldMediaImage's fields into the owning table with the fieldImage_
     * prefix, so its columns cannot collide with same-named columns of the owner.
     */
    @SerializedName("field_media_image")
    @Embedded(prefix = "fieldImage_")
    @Expose
    private FieldMediaImage fieldMediaImage;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("path")
    @Expose
    private Path path;

    /**
     * Each readValue must match the writeValue at the same position in writeToParcel; a field
     * added on one side only corrupts every later field.
     */
    public FieldCcProfileImage(Parcel in) {
        this.changed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.created = (Integer) in.readValue(Integer.class.getClassLoader());
        // Nested objects are read with their own class's loader so the Parcel can rebuild that
        // class.
        this.fieldMediaImage = (FieldMediaImage) in.readValue(FieldMediaImage.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.path = (Path) in.readValue(Path.class.getClassLoader());
    }

    public FieldCcProfileImage() {

    }

    public int describeContents() {
        return 0;
    }

    public Integer getChanged() {
        return changed;
    }

    public Integer getCreated() {
        return created;
    }

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public String getName() {
        return name;
    }

    public Path getPath() {
        return path;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * Parcel.writeValue can only marshal types it knows, such as Parcelable or Serializable, so
     * FieldMediaImage and Path must be one of those or this throws at runtime.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.changed);
        dest.writeValue(this.created);
        dest.writeValue(this.fieldMediaImage);
        dest.writeValue(this.name);
        dest.writeValue(this.path);
    }

    public static final Creator<FieldCcProfileImage> CREATOR = new Creator<FieldCcProfileImage>() {

        @Override
        public FieldCcProfileImage createFromParcel(Parcel source) {
            return new FieldCcProfileImage(source);
        }

        @Override
        public FieldCcProfileImage[] newArray(int size) {
            return new FieldCcProfileImage[size];
        }

    };

}
