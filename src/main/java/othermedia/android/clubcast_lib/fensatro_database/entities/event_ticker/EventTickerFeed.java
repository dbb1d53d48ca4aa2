/*
 * Room entity and Gson model in one for an event ticker feed: the same object is parsed from JSON
 * and stored as a row, keyed by the id the server sends. Room reads and writes each private field
 * through its matching getter and setter, and every field has both, so a new column needs the
 * pair. The ticker list is the only field with a type converter; every other field maps to a plain
 * column, with Room storing the Boolean fields as integers.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import converters.FieldTickerListConverter;

@Entity
public class EventTickerFeed {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    @NonNull
    private Long id;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("created")
    @Expose
    private Integer created;
    @SerializedName("langcode")
    @Expose
    private String langcode;
    @SerializedName("default_langcode")
    @Expose
    private Boolean defaultLangcode;
    /**
     * Room has no column type for a List, so it stores this field through
     * FieldTickerListConverter. It stays null when the JSON omits the key.
     */
    @SerializedName("field_ticker")
    @Expose
    @TypeConverters(FieldTickerListConverter.class)
    private List<FieldTicker> fieldTicker = null;
    @SerializedName("field_theme_colour")
    @Expose
    private String fieldThemeColour;

    public Integer getCreated() {
        return created;
    }

    public Boolean getDefaultLangcode() {
        return defaultLangcode;
    }

    public String getFieldThemeColour() {
        return fieldThemeColour;
    }

    public List<FieldTicker> getFieldTicker() {
        return fieldTicker;
    }

    public Long getId() {
        return id;
    }

    public String getLangcode() {
        return langcode;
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

    public void setDefaultLangcode(Boolean defaultLangcode) {
        this.defaultLangcode = defaultLangcode;
    }

    public void setFieldThemeColour(String fieldThemeColour) {
        this.fieldThemeColour = fieldThemeColour;
    }

    public void setFieldTicker(List<FieldTicker> fieldTicker) {
        this.fieldTicker = fieldTicker;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLangcode(String langcode) {
        this.langcode = langcode;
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
