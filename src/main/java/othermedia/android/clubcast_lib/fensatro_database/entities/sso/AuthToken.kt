/*
 * Holds one user's OAuth token set as a Room entity keyed by username, filled from JSON through
 * Gson's exposed, renamed fields. The expiry times are kept as strings. The two getters turn them
 * into UTC ZonedDateTime values, parsing again on every call. When a string is null, each getter
 * falls back to a private field that Room ignores.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.sso

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import othermedia.android.clubcast_lib.fensatro_database.entities.sso_otm.OAuthToken

@Entity
class AuthToken : OAuthToken() {

    /**
     * The primary key allows at most one stored row per username. Because it is lateinit, reading
     * it or uid before Gson or Room assigns it throws UninitializedPropertyAccessException.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("username") @Expose
    lateinit var username:String

    /**
     * The user's id in the app: the username that keys the stored token (prefs "user_id").
     */
    val uid: String
        get() = username

    @SerializedName("token_type") @Expose
    var tokenType: String? = null

    @SerializedName("audience") @Expose
    var audience: String? = null

    @SerializedName("expires_in") @Expose
    var expiresIn: Int? = null

    @SerializedName("access_token") @Expose
    var accessToken: String? = null

    @SerializedName("access_token_issued_utc") @Expose
    var accessTokenIssuedUtc: String? = null

    @SerializedName("access_token_expires_utc") @Expose
    var accessTokenExpiresUtc: String? = null

    @SerializedName("refresh_token") @Expose
    var refreshToken: String? = null

    @SerializedName("refresh_token_issued_utc") @Expose
    var refreshTokenIssuedUtc: String? = null

    @SerializedName("refresh_token_expires_utc") @Expose
    var refreshTokenExpiresUtc: String? = null

    /**
     * The video platform's token for this user: the session-key and playback-session requests
     * are made with it (login.AuthPresenter).
     */
    @SerializedName("access_token_streamamg") @Expose
    var access_token_streamamg: String? = null

    @Ignore private var access_token_expires_LocalDateTime_UTC: ZonedDateTime? = null
    @Ignore private var refresh_token_expires_LocalDateTime_UTC: ZonedDateTime? = null

    enum class TOKEN_STATUS {
        VALID,
        REFRESH,
        REFRESH_EXPIRED
    }

    /**
     * The string is parsed anew on every call. If it has no offset of its own, withZone makes it
     * read as UTC. A string that doesn't fit ISO_DATE_TIME makes parse throw
     * DateTimeParseException instead of returning null.
     */
    fun getAccess_token_expires_utc_LocalDateTime(): ZonedDateTime? {
        if (accessTokenExpiresUtc != null)
            return ZonedDateTime.parse(accessTokenExpiresUtc!!, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC))
        return access_token_expires_LocalDateTime_UTC
    }

    /**
     * Works the same way as the access-token getter, but for the refresh token's expiry string and
     * its fallback field.
     */
    fun getrefresh_token_expires_utc_LocalDateTime(): ZonedDateTime? {
        if (refreshTokenExpiresUtc != null)
            return ZonedDateTime.parse(refreshTokenExpiresUtc!!, DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC))
        return refresh_token_expires_LocalDateTime_UTC
    }
}
