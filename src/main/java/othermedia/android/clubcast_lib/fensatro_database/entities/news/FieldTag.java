/*
 * Holds one tag parsed from JSON by Gson, including a nested Description and Path, and is
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * move all eleven fields in the same alphabetical order, so they must change together. The class
 * has no Room annotations, so its nested objects are not flattened into prefixed columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

public class FieldTag implements Parcelable {

	@Expose
	@SerializedName("tid")
	private Integer tid;

	@Expose
	@SerializedName("uuid")
	private String uuid;

	/**
	 * vid is a String here, while the media classes in this package keep vid as an Integer, so
	 * values moved between them need converting.
	 */
	@Expose
	@SerializedName("vid")
	private String vid;

	@Expose
	@SerializedName("langcode")
	private String langcode;

	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * A nested object, so Gson parses the JSON description value as a Description object rather
	 * than as a string.
	 */
	@Expose
	@SerializedName("description")
	private Description description;

	/**
	 * Boxed Integer, so a tag with no weight in the JSON stays null rather than 0.
	 */
	@Expose
	@SerializedName("weight")
	private Integer weight;

	@Expose
	@SerializedName("changed")
	private Integer changed;

	@Expose
	@SerializedName("default_langcode")
	private Boolean defaultLangcode;

	@Expose
	@SerializedName("status")
	private Boolean status;

	@Expose
	@SerializedName("path")
	private Path path;

	/**
	 * Parcel calls createFromParcel to rebuild a tag through the Parcel constructor, and newArray
	 * to allocate arrays of tags.
	 */
	public final static Parcelable.Creator<FieldTag> CREATOR = new Creator<FieldTag>()
	{

		@SuppressWarnings({
				"unchecked"
		})
		public FieldTag createFromParcel(Parcel in)
		{
			return new FieldTag(in);
		}

		public FieldTag[] newArray(int size)
		{
			return (new FieldTag[size]);
		}

	}
			;

	/**
	 * Reads the eleven values in the order writeToParcel writes them. Description and Path are
	 * loaded with their own class loaders so their classes can be found. Getting the order wrong
	 * puts a value into the wrong field and, where the types differ, fails with ClassCastException
	 * at the cast.
	 */
	public FieldTag(Parcel in) {
		this.changed = ((Integer) in.readValue((Integer.class.getClassLoader())));
		this.defaultLangcode = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
		this.description = ((Description) in.readValue((Description.class.getClassLoader())));
		this.langcode = ((String) in.readValue((String.class.getClassLoader())));
		this.name = ((String) in.readValue((String.class.getClassLoader())));
		this.path = ((Path) in.readValue((Path.class.getClassLoader())));
		this.status = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
		this.tid = ((Integer) in.readValue((Integer.class.getClassLoader())));
		this.uuid = ((String) in.readValue((String.class.getClassLoader())));
		this.vid = ((String) in.readValue((String.class.getClassLoader())));
		this.weight = ((Integer) in.readValue((Integer.class.getClassLoader())));
	}

	public FieldTag() {
	}

	public int describeContents() {
		return 0;
	}

	public Integer getChanged() {
		return changed;
	}

	public Boolean getDefaultLangcode() {
		return defaultLangcode;
	}

	public String getLangcode() {
		return langcode;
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

	public Integer getTid() {
		return tid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getVid() {
		return vid;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setChanged(Integer changed) {
		this.changed = changed;
	}

	public void setDefaultLangcode(Boolean defaultLangcode) {
		this.defaultLangcode = defaultLangcode;
	}

	public void setLangcode(String langcode) {
		this.langcode = langcode;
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

	public void setTid(Integer tid) {
		this.tid = tid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * Description and Path go through writeValue, which only accepts types Parcel knows how to
	 * write, such as Parcelable or Serializable. Any other type makes this method throw a
	 * RuntimeException.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(changed);
		dest.writeValue(defaultLangcode);
		dest.writeValue(description);
		dest.writeValue(langcode);
		dest.writeValue(name);
		dest.writeValue(path);
		dest.writeValue(status);
		dest.writeValue(tid);
		dest.writeValue(uuid);
		dest.writeValue(vid);
		dest.writeValue(weight);
	}

}
