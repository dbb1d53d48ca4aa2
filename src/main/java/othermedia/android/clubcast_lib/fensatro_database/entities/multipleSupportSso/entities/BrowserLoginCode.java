package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A one-time code that opens a signed-in browser session.
 */
public class BrowserLoginCode {

    @Expose @SerializedName("code")
    public String code;
}
