/*
 * Describes one taxonomy term as read from JSON by Gson, with each field bound to its key and a
 * nested Preview object; it has no Room annotations and only stores values through plain getters
 * and setters.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcTaxonomyTerm {

    /**
     * Integer and Boolean wrappers stay null for absent keys instead of falling back to 0 or
     * false, so unboxing them needs a null check.
     */
    @SerializedName("changed")
    @Expose
    private Integer changed;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is null when the JSON has no preview object, so callers must test it before reading any
     * preview field.
     */
    @SerializedName("preview")
    @Expose
    private Preview preview;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("vid")
    @Expose
    private String vid;

    public Integer getChanged() {
        return changed;
    }

    public String getName() {
        return name;
    }

    public Preview getPreview() {
        return preview;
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

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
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
}
