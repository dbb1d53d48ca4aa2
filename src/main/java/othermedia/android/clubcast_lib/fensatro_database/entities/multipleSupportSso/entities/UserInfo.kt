package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as GET /oauth/userinfo returns it, stored in the SSO database one
 * row per subject ("sub", the claim of the access token that keys the local lookup).
 */
@Entity
class UserInfo {

    @NonNull
    @PrimaryKey
    @SerializedName("sub") @Expose
    lateinit var sub: String

    @SerializedName("given_name") @Expose
    var givenName: String? = null

    @SerializedName("family_name") @Expose
    var familyName: String? = null

    @SerializedName("email") @Expose
    var email: String? = null

    /** yyyy-MM-dd, as the profile screen parses it. */
    @SerializedName("birthdate") @Expose
    var birthdate: String? = null
}
