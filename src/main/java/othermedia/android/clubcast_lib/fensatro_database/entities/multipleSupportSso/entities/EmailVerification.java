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

    /** Whether the call did what was asked: the code was sent, or the code was right. */
    @Expose @SerializedName("success")
    public Boolean success;

    /** On a code check: whether an account already uses the e-mail. */
    @Expose @SerializedName("account_exists")
    public Boolean accountExists;
}
