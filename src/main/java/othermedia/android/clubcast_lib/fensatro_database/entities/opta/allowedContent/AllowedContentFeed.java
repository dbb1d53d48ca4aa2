/*
 * Room entity and Gson model for the root of the allowed-content tree: a string id as primary key
 * and a list of Sport objects, which SportListConverter turns into a single column value because
 * Room cannot store a List by itself.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import converters.SportListConverter;

@Entity
public class AllowedContentFeed {

    @SerializedName("Id")
    @Expose
    @NonNull
    @PrimaryKey
    private String id;

    @SerializedName("sport")
    @Expose
    @TypeConverters(SportListConverter.class)
    private List<Sport> sport;

    public String getId() {
        return id;
    }

    public List<Sport> getSport() {
        return sport;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSport(List<Sport> sport) {
        this.sport = sport;
    }

}
