/*
 * Describes one quiz question with its label, optional media and list of answer choices, read from
 * JSON by Gson. Instances reach storage only as elements of FieldCcContentReference's question
 * list, which QuestionListConverter packs into one column.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import converters.FieldCcChoiceListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;

public class FieldCcQuestion {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("created")
    private Long created;

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("field_cc_label")
    private String fieldCcLabel;

    /**
     * Embedded with the field_cc_quiz_media_ prefix, so a media field named mid would map to
     * field_cc_quiz_media_mid.
     */
    @Expose
    @SerializedName("field_cc_quiz_media")
    @Embedded(prefix = "field_cc_quiz_media_")
    private FieldCcQuizMedia fieldCcQuizMedia;

    @Expose
    @SerializedName("field_image_media")
    @Embedded(prefix = "fieldImageMedia_")
    private FieldImageMedia fieldImageMedia;

    /**
     * Starts as null; a question whose JSON lacks "field_cc_choices" keeps a null list, not an
     * empty one.
     */
    @TypeConverters(FieldCcChoiceListConverter.class)
    @Expose
    @SerializedName("field_cc_choices")
    private List<FieldCcChoice> fieldCcChoices = null;

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public Long getCreated() {
        return created;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getFieldCcLabel() {
        return fieldCcLabel;
    }

    public FieldCcQuizMedia getFieldCcQuizMedia() {
        return fieldCcQuizMedia;
    }

    public FieldImageMedia getFieldImageMedia() {
        return fieldImageMedia;
    }

    /**
     * Can return null, as noted at the field, so callers that loop over the choices need a null
     * check first.
     */
    public List<FieldCcChoice> getFieldCcChoices() {
        return fieldCcChoices;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setFieldCcLabel(String fieldCcLabel) {
        this.fieldCcLabel = fieldCcLabel;
    }

    public void setFieldCcQuizMedia(FieldCcQuizMedia fieldCcQuizMedia) {
        this.fieldCcQuizMedia = fieldCcQuizMedia;
    }

    public void setFieldImageMedia(FieldImageMedia fieldImageMedia) {
        this.fieldImageMedia = fieldImageMedia;
    }

    public void setFieldCcChoices(List<FieldCcChoice> fieldCcChoices) {
        this.fieldCcChoices = fieldCcChoices;
    }

}
