/*
 * Holds one image media item parsed from JSON by Gson. Room annotations flatten its path and both
 * image objects into prefixed columns, and Parcelable support lets the item pass between Android
 * components. Values arrive through Gson or the setters and leave through the getters.
 * writeToParcel and the Parcel constructor move all thirteen fields in one fixed order, so the two
 * must be edited together. Every field is a boxed type or an object, so a key missing from the
 * JSON stays null instead of becoming 0 or false.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class FieldImageMedia implements Parcelable
{
    @Expose
    @SerializedName("mid")
    private Integer mid;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("vid")
    private Integer vid;

    @Expose
    @SerializedName("langcode")
    private String langcode;

    @Expose
    @SerializedName("bundle")
    private String bundle;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("created")
    private Integer created;

    @Expose
    @SerializedName("changed")
    private Integer changed;

    /**
     * The JSON key uses underscores, so SerializedName is what links default_langcode to this
     * camel-case field.
     */
    @Expose
    @SerializedName("default_langcode")
    private Boolean defaultLangcode;

    /**
     * Room names each column of the embedded Path with this prefix, for example path_ followed by
     * the Path field's own name.
     */
    @Expose
    @SerializedName("path")
    @Embedded(prefix = "path_")
    private Path path;

    /**
     * thumbnail and fieldMediaImage share the type FieldMediaImage. Their distinct prefixes are
     * what keep their columns from having identical names in the same table.
     */
    @Expose
    @SerializedName("thumbnail")
    @Embedded(prefix = "thumbnail_")
    private FieldMediaImage thumbnail;

    @Expose
    @SerializedName("field_media_image")
    @Embedded(prefix = "fieldMediaImage_")
    private FieldMediaImage fieldMediaImage;

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray supplies the array when a typed array of these items is read.
     */
    public final static Parcelable.Creator<FieldImageMedia> CREATOR = new Creator<FieldImageMedia>()
    {
        @SuppressWarnings({
                "unchecked"
        })
        public FieldImageMedia createFromParcel(Parcel in)
        {
            return new FieldImageMedia(in);
        }

        public FieldImageMedia[] newArray(int size)
        {
            return (new FieldImageMedia[size]);
        }

    };

    /**
     * Reads values in exactly the order writeToParcel writes them, which is alphabetical by field
     * name. A null that was written comes back null. Each cast relies on the matching slot holding
     * that type, so reordering either side shifts later values into the wrong fields. For example,
     * reading changed where bundle was written casts a String to Integer and throws
     * ClassCastException.
     */
    public FieldImageMedia(Parcel in) {
        this.bundle = ((String) in.readValue((String.class.getClassLoader())));
        this.changed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.created = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.defaultLangcode = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.fieldMediaImage = ((FieldMediaImage) in.readValue((FieldMediaImage.class.getClassLoader())));
        this.langcode = ((String) in.readValue((String.class.getClassLoader())));
        this.mid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.path = ((Path) in.readValue((Path.class.getClassLoader())));
        this.status = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.thumbnail = ((FieldMediaImage) in.readValue((FieldMediaImage.class.getClassLoader())));
        this.uuid = ((String) in.readValue((String.class.getClassLoader())));
        this.vid = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Lets Gson or app code create an empty item and fill it field by field through the setters.
     */
    public FieldImageMedia() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public String getBundle() {
        return bundle;
    }

    public Integer getChanged() {
        return changed;
    }

    public Integer getCreated() {
        return created;
    }

    public Boolean getDefaultLangcode() {
        return defaultLangcode;
    }

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public String getLangcode() {
        return langcode;
    }

    public Integer getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public Path getPath() {
        return path;
    }

    public Boolean getStatus() {
        return status;
    }

    public FieldMediaImage getThumbnail() {
        return thumbnail;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVid() {
        return vid;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setDefaultLangcode(Boolean defaultLangcode) {
        this.defaultLangcode = defaultLangcode;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setThumbnail(FieldMediaImage thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    /**
     * writeValue tags each value with its type, which lets nulls and mixed types share one stream.
     * Path and FieldMediaImage must be types Parcel can write, such as Parcelable or Serializable,
     * or this method throws a RuntimeException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bundle);
        dest.writeValue(changed);
        dest.writeValue(created);
        dest.writeValue(defaultLangcode);
        dest.writeValue(fieldMediaImage);
        dest.writeValue(langcode);
        dest.writeValue(mid);
        dest.writeValue(name);
        dest.writeValue(path);
        dest.writeValue(status);
        dest.writeValue(thumbnail);
        dest.writeValue(uuid);
        dest.writeValue(vid);
    }

}
