/*
 * Builds the body for a device registration request in its constructor, from the token plus the
 * device's identifier, locale, model, OS and notification state. An ssoId or tags passed in are
 * used as given. Otherwise each is read from SecurePreferences, where a missing key or the stored
 * text "none" gives an empty value. A null context leaves ssoId empty, tags empty, isSubscribed
 * false and data null.
 */
package push

import android.content.Context
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import common.AppUtils
import device.DeviceInfo
import app.model.DeviceDataEntry
import app.model.RegisterDeviceBody
import securestorage.SecurePreferences
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class RegisterDeviceDataBuilder(
        context: Context?,
        fcmToken: String,
        ssoId: String? = null,
        tags: ArrayList<String>? = null
    ) {

    val deviceData: RegisterDeviceBody

    init {

        deviceData = RegisterDeviceBody()

        deviceData.pushToken = fcmToken
        deviceData.platform = "android"
        deviceData.deviceIdentifier = AppUtils.getDeviceIdentifier(context)

        // stored values are encrypted and Base64 encoded; "none" marks a missing value
        deviceData.ssoId = ssoId ?: if (context != null) {
            // A new SecurePreferences is created for each lookup, once for ssoId and once for
            // tags.
            val securePreferences = SecurePreferences(context)
            val storedSsoId = if (securePreferences.preferences.contains(securePreferences.toKey("ssoId"))) {
                val encrypted = Base64.decode(securePreferences.preferences.getString(securePreferences.toKey("ssoId"), "none"), Base64.NO_WRAP)
                val decrypted = SecurePreferences.decrypt(securePreferences.decryptor, encrypted)
                try {
                    String(decrypted, Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    throw SecurePreferences.SecurePreferencesException(e)
                }
            } else {
                "none"
            }
            // A stored "none" and a missing key both become "", so the body never carries the
            // literal text.
            if (storedSsoId == "none") "" else storedSsoId
        } else {
            ""
        }

        // A non-null tags argument wins even when it is empty, and storage is then not read.
        deviceData.tags = tags ?: if (context != null) {
            val securePreferences = SecurePreferences(context)
            val tagsJson = if (securePreferences.preferences.contains(securePreferences.toKey("tags"))) {
                val encrypted = Base64.decode(securePreferences.preferences.getString(securePreferences.toKey("tags"), "none"), Base64.NO_WRAP)
                val decrypted = SecurePreferences.decrypt(securePreferences.decryptor, encrypted)
                try {
                    String(decrypted, Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    throw SecurePreferences.SecurePreferencesException(e)
                }
            } else {
                "none"
            }
            if (tagsJson == "none") {
                ArrayList<String>()
            } else
            {
                // The TypeToken keeps the element type for Gson, so a stored ["a","b"] becomes a
                // list of two strings.
                GsonBuilder().create()
                    .fromJson<ArrayList<String>>(
                        tagsJson,
                        object : TypeToken<ArrayList<String>>() {}.type
                    )
            }
        } else {
            ArrayList<String>()
        }

        deviceData.timezone = TimeZone.getDefault().id
        deviceData.language = Locale.getDefault().language

        deviceData.deviceModel = Build.MODEL

        deviceData.osVersion = DeviceInfo.getDeviceDescription()

        deviceData.clientVersion = "1"

        // The value reflects whether the user allows notifications for the app.
        deviceData.isSubscribed = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

        // The id comes from the plain "app_shared" preferences, and a stored "none" is treated as
        // absent.
        val deviceId = context?.getSharedPreferences("app_shared", Context.MODE_PRIVATE)
            ?.getString("dv", "none")?.takeUnless { it.equals("none", false) }

        // With no id, data stays null; otherwise it holds one "set" entry.
        deviceData.data = deviceId?.let { listOf(DeviceDataEntry("set", "analyticsDeviceId", it)) }
        }
    }
