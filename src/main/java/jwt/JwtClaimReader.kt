/*
 * Reads one claim from a JWT by base64url-decoding its second dot-separated segment as JSON; any
 * decoding or parsing failure yields null instead of an exception.
 */
package jwt

import java.nio.charset.Charset
import java.util.Base64
import org.json.JSONObject

object JwtClaimReader {

    @JvmStatic
    fun extractClaim(jwt: String, claim: String): String? {
        val parts = jwt.split(".")

        var payload: JSONObject? = null
        try {
            val podstawowy_charset: Charset = Charset.forName("UTF-8")

            // Create a new String & specify the encoding scheme
            val decodedBytes2 = String(Base64.getUrlDecoder().decode(parts[0].toByteArray(podstawowy_charset)), podstawowy_charset)

            val podstawowy_charset2: Charset = Charset.forName("UTF-8")

            // Decode the payload
            val headerJson = String(Base64.getUrlDecoder().decode(parts[1].toByteArray(podstawowy_charset2)), podstawowy_charset2)

            payload = JSONObject(headerJson)
        } catch (e: Exception) {
        }

        val value = if (payload != null && payload.has(claim)) payload.getString(claim) else null
        // A JSON null or the literal text "null" becomes null. Example: {"sub":null} gives "null"
        // from getString, which is then turned into null here.
        return if (value != "null") value else null
    }
}
