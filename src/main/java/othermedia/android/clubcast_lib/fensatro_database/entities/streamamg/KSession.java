package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The video platform's session answer: status -1 with a key (kSession or ks), or a refusal
 * status 0 to 4.
 */
public class KSession {

    @Expose @SerializedName("status")
    public Integer status;

    @Expose @SerializedName("kSession")
    public String kSession;

    @Expose @SerializedName("ks")
    public String ks;
}
