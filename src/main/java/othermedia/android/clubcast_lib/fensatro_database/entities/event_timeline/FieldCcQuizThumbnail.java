package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fensatro.database.converters.FieldMediaImageConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

/**
 * Thumbnail of a quiz. Embedded in a content reference, its image is one JSON text column.
 */
public class FieldCcQuizThumbnail {

    @Expose
    @SerializedName("field_media_image")
    @TypeConverters(FieldMediaImageConverter.class)
    private FieldMediaImage fieldMediaImage;

    public FieldMediaImage getFieldMediaImage() {
        return fieldMediaImage;
    }

    public void setFieldMediaImage(FieldMediaImage fieldMediaImage) {
        this.fieldMediaImage = fieldMediaImage;
    }
}
