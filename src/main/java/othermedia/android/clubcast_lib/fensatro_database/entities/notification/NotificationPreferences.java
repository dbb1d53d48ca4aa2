package othermedia.android.clubcast_lib.fensatro_database.entities.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a notification preferences submission: the groups of tags the user follows.
 */
public class NotificationPreferences {

    @SerializedName("preferences")
    @Expose
    private List<Preference> preferences;

    public List<Preference> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<Preference> preferences) {
        this.preferences = preferences;
    }
}
