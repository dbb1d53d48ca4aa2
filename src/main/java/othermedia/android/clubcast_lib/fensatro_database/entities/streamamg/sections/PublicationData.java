package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A video's release window: released flag and the ISO local date-times it is shown between.
 */
public class PublicationData {

    @Expose @SerializedName("released")
    private Boolean released;

    @Expose @SerializedName("releaseFrom")
    private String releaseFrom;

    @Expose @SerializedName("releaseTo")
    private String releaseTo;

    public Boolean getReleased() {
        return released;
    }

    public LocalDateTime getReleaseFrom_localDateTime() {
        return parse(releaseFrom);
    }

    public LocalDateTime getReleaseTo_localDateTime() {
        return parse(releaseTo);
    }

    // Null for a missing or unreadable date.
    private static LocalDateTime parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
