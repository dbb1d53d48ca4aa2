package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The identity server's userinfo answer (OpenID claims).
 */
public class UserInfo {

    @Expose @SerializedName("sub")
    public String sub;

    @Expose @SerializedName("email")
    public String email;

    @Expose @SerializedName("given_name")
    public String givenName;

    @Expose @SerializedName("family_name")
    public String familyName;

    @Expose @SerializedName("birthdate")
    public String birthdate;
}
