/*
 * Holds the hero block of a quiz: identifiers plus an image part and a media part read from JSON
 * by Gson. FieldCcContentReference embeds it with the prefix fieldCcQuizHero_, so each field here
 * becomes a column of that entity's row.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHeroImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHeroMedia;

public class FieldCcQuizHero {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Integer, unlike the Long created in FieldCcContentReference, so a JSON value above
     * 2147483647 cannot be read into this field.
     */
    @Expose
    @SerializedName("created")
    private Integer created;

    @Expose
    @SerializedName("default_langcode")
    private Boolean defaultLangcode;

    /**
     * Nested prefixes make this column group start with fieldCcQuizHero_fieldHeroImage_ inside the
     * content entity.
     */
    @Expose
    @SerializedName("field_hero_image")
    @Embedded(prefix = "fieldHeroImage_")
    private FieldHeroImage fieldHeroImage;

    /**
     * Its columns are likewise prefixed fieldCcQuizHero_fieldHeroMedia_ there.
     */
    @Expose
    @SerializedName("field_hero_media")
    @Embedded(prefix = "fieldHeroMedia_")
    private FieldHeroMedia fieldHeroMedia;

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getCreated() {
        return created;
    }

    public Boolean getDefaultLangcode() {
        return defaultLangcode;
    }

    public FieldHeroImage getFieldHeroImage() {
        return fieldHeroImage;
    }

    public FieldHeroMedia getFieldHeroMedia() {
        return fieldHeroMedia;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setDefaultLangcode(Boolean defaultLangcode) {
        this.defaultLangcode = defaultLangcode;
    }

    public void setFieldHeroImage(FieldHeroImage fieldHeroImage) {
        this.fieldHeroImage = fieldHeroImage;
    }

    public void setFieldHeroMedia(FieldHeroMedia fieldHeroMedia) {
        this.fieldHeroMedia = fieldHeroMedia;
    }

}
