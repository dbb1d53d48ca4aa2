package securestorage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The push module's encrypted settings (device id, token, tags, ssoId, subscription state). Keys
 * are stored hashed and values AES-encrypted and Base64 encoded (NO_WRAP). The AES key and IV are
 * made once per install and kept in the same private file.
 */
class SecurePreferences(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("push_secure_prefs", Context.MODE_PRIVATE)

    val encryptor: Cipher
    val decryptor: Cipher

    init {
        val keySpec = SecretKeySpec(secret("aes_key", 32), "AES")
        val ivSpec = IvParameterSpec(secret("aes_iv", 16))
        encryptor = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, keySpec, ivSpec) }
        decryptor = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, keySpec, ivSpec) }
    }

    // The stored random bytes under name, made on first use.
    private fun secret(name: String, size: Int): ByteArray {
        synchronized(SecurePreferences::class.java) {
            val stored = preferences.getString(name, null)
            if (stored != null) return Base64.decode(stored, Base64.NO_WRAP)
            val bytes = ByteArray(size).also { SecureRandom().nextBytes(it) }
            preferences.edit().putString(name, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit()
            return bytes
        }
    }

    /** The stored name of a setting: SHA-256 of the name, Base64 encoded. */
    fun toKey(name: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(name.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    class SecurePreferencesException(e: Throwable) : RuntimeException(e)

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        @JvmStatic
        fun encrypt(value: String, encryptor: Cipher): String =
            try {
                Base64.encodeToString(encryptor.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            } catch (e: Exception) {
                throw SecurePreferencesException(e)
            }

        @JvmStatic
        fun decrypt(decryptor: Cipher, bytes: ByteArray): ByteArray =
            try {
                decryptor.doFinal(bytes)
            } catch (e: Exception) {
                throw SecurePreferencesException(e)
            }
    }
}
