package storage

import android.content.Context
import android.util.Base64
import securestorage.SecurePreferences

/**
 * The FCM token the push module last received, kept encrypted under "token" ("none" or no entry
 * means none). kind is the registrar's storage slot.
 */
class TokenStorage(val context: Context?, val kind: Int) {

    fun savedToken(): String? {
        val context = context ?: return null
        val securePreferences = SecurePreferences(context)
        val key = securePreferences.toKey("token")
        val stored = securePreferences.preferences.getString(key, null) ?: return null
        val token = String(SecurePreferences.decrypt(securePreferences.decryptor, Base64.decode(stored, Base64.NO_WRAP)), Charsets.UTF_8)
        return if (token == "none") null else token
    }

    fun saveToken(token: String) {
        val context = context ?: return
        val securePreferences = SecurePreferences(context)
        securePreferences.preferences.edit()
            .putString(securePreferences.toKey("token"), SecurePreferences.encrypt(token, securePreferences.encryptor))
            .commit()
    }
}
