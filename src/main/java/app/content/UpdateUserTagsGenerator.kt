package app.content

import app.feed.SubmitNotificationPreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.ResponseBody

/**
 * Sends the enabled topics as the signed-in user's notification preferences, one "app" preference
 * holding the tags, with the user's access token (through SubmitNotificationPreferences). Without a
 * token the update fails.
 */
class UpdateUserTagsGenerator(
    private val cache: AppCache,
    private val tags: ArrayList<String>
) : ObservableOnSubscribe<ResponseBody> {

    override fun subscribe(emitter: ObservableEmitter<ResponseBody>) {
        val token = cache.mediaCache.getAuthToken()
        if (token == null) {
            emitter.onError(Throwable("No accessToken"))
            return
        }
        // The first token's bearer string goes to the submit step, which posts only when the
        // feature setting allows it, the network is up and no submit ran in the last 5 s.
        token.firstElement().subscribe(
            { authToken -> SubmitNotificationPreferences(cache, tags, emitter).invoke("Bearer ${authToken.accessToken}") },
            { emitter.onError(it) },
            { emitter.onError(Throwable("No accessToken")) }
        )
    }
}
