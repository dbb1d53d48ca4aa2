/*
 * Carries a user's avatar, label and number as Gson-mapped nullable strings, with sync defaulting
 * to "0" and the rest to empty.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar

import com.google.gson.annotations.SerializedName

data class UserAvatar(
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("number")
    var number: String? = "",
    @SerializedName("sync")
    var sync: String? = "0"
)
