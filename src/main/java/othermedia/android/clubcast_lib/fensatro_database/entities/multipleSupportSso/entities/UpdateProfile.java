package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the profile update call.
 */
public class UpdateProfile {

    @Expose @SerializedName("status")
    public String status;

    /** Whether the profile was changed. */
    @Expose @SerializedName("success")
    public Boolean success;
}
