/*
 * Holds one notification preference as a group name and its list of string values, read from and
 * written to JSON by Gson under the keys group and values; the constructor and setters keep the
 * caller's list reference rather than a copy.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Preference {

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("values")
    @Expose
    private List<String> values;

    public Preference(String group, List<String> values) {
        this.group = group;
        this.values = values;
    }

    public String getGroup() {
        return group;
    }

    public List<String> getValues() {
        return values;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
