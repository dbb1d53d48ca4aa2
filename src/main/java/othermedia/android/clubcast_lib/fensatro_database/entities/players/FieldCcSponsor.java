/*
 * Gson model of a sponsor media record: bundle, name, uuid and path, numeric changed, created, mid
 * and vid values, a status flag, and nested sponsor media, main link and image objects. Two
 * deprecated fields keep the keys field_cc_sponsors_url and field_media_cc_sponsor mapped beside
 * fieldMediaImage and fieldCcSponsorMedia. It is neither Parcelable nor annotated for Room, so
 * instances come from Gson or from the no-argument constructor and setters.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldCcSponsorMedia;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldMainLink;

public class FieldCcSponsor {

    @SerializedName("bundle")
    @Expose
    private String bundle;

    /**
     * Boxed numbers stay null when the JSON omits the key; unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName("changed")
    @Expose
    private Integer changed;

    @SerializedName("created")
    @Expose
    private Integer created;

    /**
     * Nested types from the fixtures and commons packages; Gson builds each from its JSON object
     * and leaves the field null when the key is absent.
     */
    @SerializedName("field_cc_sponsor_media")
    @Expose
    private FieldCcSponsorMedia fieldCcSponsorMedia;

    @SerializedName("field_main_link")
    @Expose
    private FieldMainLink fieldMainLink;

    @SerializedName("field_media_image")
    @Expose
    private FieldMediaImage fieldMediaImage;

    /**
     * Deprecated but still exposed, so Gson fills it whenever the payload carries this key; the
     * getter and setter below are not themselves marked deprecated.
     */
    @Deprecated
    @SerializedName("field_cc_sponsors_url")
    @Expose
    private String field_cc_sponsors_url;

    /**
     * Same FieldMediaImage type as fieldMediaImage but mapped from a different key, so one payload
     * can fill both independently.
     */
    @Deprecated
    @SerializedName("field_media_cc_sponsor")
    @Expose
    private FieldMediaImage field_media_cc_sponsor;

    @SerializedName("mid")
    @Expose
    private Integer mid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("path")
    @Expose
    private Path path;

    /**
     * Nullable Boolean: a missing key leaves null, which throws if unboxed in a condition.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("vid")
    @Expose
    private Integer vid;

    /**
     * Gson can use this constructor to create the instance before it sets fields.
     */
    public FieldCcSponsor() {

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

    public FieldCcSponsorMedia getFieldCcSponsorMedia() {
        return fieldCcSponsorMedia;
    }

    public FieldMainLink getFieldMainLink() {
        return fieldMainLink;
    }

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public String getField_cc_sponsors_url() {
        return field_cc_sponsors_url;
    }

    public FieldMediaImage getField_media_cc_sponsor() {
        return field_media_cc_sponsor;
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

    public void setFieldCcSponsorMedia(FieldCcSponsorMedia fieldCcSponsorMedia) {
        this.fieldCcSponsorMedia = fieldCcSponsorMedia;
    }

    public void setFieldMainLink(FieldMainLink fieldMainLink) {
        this.fieldMainLink = fieldMainLink;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }

    public void setField_cc_sponsors_url(String field_cc_sponsors_url) {
        this.field_cc_sponsors_url = field_cc_sponsors_url;
    }

    public void setField_media_cc_sponsor(FieldMediaImage field_media_cc_sponsor) {
        this.field_media_cc_sponsor = field_media_cc_sponsor;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

}
