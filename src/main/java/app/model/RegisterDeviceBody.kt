/*
 * Mutable JSON body for Gson whose properties all start as null and map to the keys named in their
 * annotations. Equality, hashing and the string form read every property except pushToken, so two
 * bodies that differ only in push token compare equal and share a hash code.
 */
package app.model

import com.google.gson.annotations.SerializedName

class RegisterDeviceBody {

    @SerializedName("pushToken")
    var pushToken: String? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String? = null

    @SerializedName("existingId")
    var existingId: String? = null

    @SerializedName("ssoId")
    var ssoId: String? = null

    @SerializedName("ssoIdAuthHash")
    var ssoIdAuthHash: String? = null

    @SerializedName("tags")
    var tags: ArrayList<String>? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("deviceModel")
    var deviceModel: String? = null

    @SerializedName("osVersion")
    var osVersion: String? = null

    @SerializedName("clientVersion")
    var clientVersion: String? = null

    @SerializedName("isSubscribed")
    var isSubscribed: Boolean? = null

    /**
     * Compared as a list, element by element in order, through DeviceDataEntry's generated equals.
     */
    @SerializedName("data")
    var data: List<DeviceDataEntry>? = null

    /**
     * Each property is compared with ==, so two nulls match while null against a value does not;
     * tags and data match only with equal contents in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterDeviceBody) return false

        if (platform != other.platform) return false
        if (deviceIdentifier != other.deviceIdentifier) return false
        if (existingId != other.existingId) return false
        if (ssoId != other.ssoId) return false
        if (ssoIdAuthHash != other.ssoIdAuthHash) return false
        if (tags != other.tags) return false
        if (timezone != other.timezone) return false
        if (language != other.language) return false
        if (deviceModel != other.deviceModel) return false
        if (osVersion != other.osVersion) return false
        if (clientVersion != other.clientVersion) return false
        if (null != null) return false
        if (isSubscribed != other.isSubscribed) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds the same properties in the same order with multiplier 31, a null adding 0; a body with
     * every property null hashes to 0, since each step is 31 * 0 + 0.
     */
    override fun hashCode(): Int {
        var result = platform?.hashCode() ?: 0
        result = 31 * result + (deviceIdentifier?.hashCode() ?: 0)
        result = 31 * result + (existingId?.hashCode() ?: 0)
        result = 31 * result + (ssoId?.hashCode() ?: 0)
        result = 31 * result + (ssoIdAuthHash?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (clientVersion?.hashCode() ?: 0)
        result = 31 * result + 0
        result = 31 * result + (isSubscribed?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * The text is labelled RegisterDeviceData, includes a fixed location=null entry and omits
     * pushToken.
     */
    override fun toString(): String {
        return "RegisterDeviceData(platform=$platform, deviceIdentifier=$deviceIdentifier, existingId=$existingId, ssoId=$ssoId, ssoIdAuthHash=$ssoIdAuthHash, tags=$tags, timezone=$timezone, language=$language, deviceModel=$deviceModel, osVersion=$osVersion, clientVersion=$clientVersion, location=null, isSubscribed=$isSubscribed, data=$data)"
    }
}
