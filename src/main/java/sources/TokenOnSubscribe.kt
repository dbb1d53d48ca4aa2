package sources

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import storage.TokenStorage

/**
 * Emits the device's FCM token once: the one Firebase Messaging hands out (kept in storage), or,
 * when Firebase is not set up or fails, the stored one. With neither the stream fails.
 */
class TokenOnSubscribe(val storage: TokenStorage, val kind: Int) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val messaging = try {
            FirebaseMessaging.getInstance()
        } catch (e: IllegalStateException) {
            // no FirebaseApp in this process
            null
        }
        if (messaging == null) {
            emitStored(emitter, null)
            return
        }
        messaging.token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            if (!token.isNullOrEmpty()) {
                storage.saveToken(token)
                emitter.onNext(token)
                emitter.onComplete()
            } else {
                emitStored(emitter, task.exception)
            }
        }
    }

    private fun emitStored(emitter: ObservableEmitter<String>, cause: Throwable?) {
        val stored = storage.savedToken()
        if (stored != null) {
            emitter.onNext(stored)
            emitter.onComplete()
        } else {
            emitter.onError(cause ?: IllegalStateException("no push token"))
        }
    }
}
