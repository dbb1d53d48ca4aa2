/*
 * Describes a media item attached to a quiz question: identifiers, a bundle name, timestamps, a
 * path and either video or image details, all read from JSON by Gson. It is reached through
 * FieldCcQuestion, which embeds it with the prefix field_cc_quiz_media_. The video and image parts
 * are separate embedded objects, each with its own prefix, so both can be present or absent
 * independently.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMediaCcVideoEntity;

public class FieldCcQuizMedia {

    /**
     * The JSON key here is "mid", not "id".
     */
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
    @SerializedName("bundle")
    private String bundle;

    /**
     * Both timestamps are Integer, so JSON numbers beyond the int range cannot be read into them.
     */
    @Expose
    @SerializedName("created")
    private Integer created;

    @Expose
    @SerializedName("changed")
    private Integer changed;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("path")
    private Path path;

    @Expose
    @SerializedName("default_langcode")
    private Boolean defaultLangcode;

    /**
     * Given its own prefix so that its columns cannot collide with those of fieldMediaImage below.
     */
    @Expose
    @SerializedName("field_media_cc_video_entity")
    @Embedded(prefix = "fieldMediaCcVideoEntity_")
    private FieldMediaCcVideoEntity fieldMediaCcVideoEntity;

    @Expose
    @SerializedName("field_media_image")
    @Embedded(prefix = "fieldMediaImage_")
    private FieldMediaImage fieldMediaImage;

    public Integer getMid() {
        return mid;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVid() {
        return vid;
    }

    public String getBundle() {
        return bundle;
    }

    public Integer getCreated() {
        return created;
    }

    public Integer getChanged() {
        return changed;
    }

    public String getName() {
        return name;
    }

    public Path getPath() {
        return path;
    }

    public Boolean getDefaultLangcode() {
        return defaultLangcode;
    }

    public FieldMediaCcVideoEntity getFieldMediaCcVideoEntity() {
        return fieldMediaCcVideoEntity;
    }

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setDefaultLangcode(Boolean defaultLangcode) {
        this.defaultLangcode = defaultLangcode;
    }

    public void setFieldMediaCcVideoEntity(FieldMediaCcVideoEntity fieldMediaCcVideoEntity) {
        this.fieldMediaCcVideoEntity = fieldMediaCcVideoEntity;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }
}
