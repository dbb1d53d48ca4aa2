/*
 * Gson model of a player bio content item: numeric id and created values, a status flag, type and
 * uuid strings, and the main text held in a FieldMainText object; it has no Parcelable or Room
 * support of its own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMainText;

public class FieldCcPlayerBioContent {

    /**
     * Boxed Integer and Boolean types let a missing or null JSON value stay null instead of
     * defaulting to 0 or false, so callers must null-check before unboxing.
     */
    @SerializedName("created")
    @Expose
    private Integer created;

    @SerializedName("field_main_text")
    @Expose
    private FieldMainText fieldMainText;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    public FieldCcPlayerBioContent() {

    }

    public Integer getCreated() {
        return created;
    }

    public FieldMainText getFieldMainText() {
        return fieldMainText;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setFieldMainText(FieldMainText fieldMainText) {
        this.fieldMainText = fieldMainText;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
