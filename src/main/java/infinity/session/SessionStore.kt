/*
 * Wraps the private "youbora_infinity" preferences file; writes use apply, so they are saved
 * asynchronously.
 */
package infinity.session

import android.content.Context
import android.content.SharedPreferences

class SessionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("youbora_infinity", Context.MODE_PRIVATE)

    fun saveContextId(contextId: String?) {
        prefs.edit().putString("context_id", contextId).apply()
    }
}
