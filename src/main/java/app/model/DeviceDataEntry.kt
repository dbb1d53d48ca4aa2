/*
 * Gson-mapped entry holding an optional action, key and value, with a compact readable string
 * form.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeviceDataEntry(
    @SerializedName("action") val action: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
) {
    override fun toString(): String = "Data(action=$action, key=$key, value=$value)"
}
