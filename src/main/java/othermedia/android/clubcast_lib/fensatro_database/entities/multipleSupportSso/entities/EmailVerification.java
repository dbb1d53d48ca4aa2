package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the e-mail code calls: whether a code was sent or accepted.
 */
public class EmailVerification {

    @Expose @SerializedName("status")
    public String status;

    @Expose @SerializedName("verified")
    public Boolean verified;
}
