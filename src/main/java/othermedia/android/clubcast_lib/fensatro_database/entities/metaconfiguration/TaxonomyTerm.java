/*
 * Carries the taxonomy term attached to a team, with Gson mapping the changed, name, tid and vid
 * keys to fields of the same names.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxonomyTerm {

    /**
     * This field and tid are boxed Integers that stay null when their keys are missing, so check
     * them before unboxing; vid, by contrast, is kept as text.
     */
    @Expose
    @SerializedName("changed")
    private Integer changed;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("tid")
    private Integer tid;

    @Expose
    @SerializedName("vid")
    private String vid;

    public Integer getChanged() {
        return changed;
    }

    public String getName() {
        return name;
    }

    public Integer getTid() {
        return tid;
    }

    public String getVid() {
        return vid;
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
