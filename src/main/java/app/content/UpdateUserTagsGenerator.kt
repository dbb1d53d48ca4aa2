package app.content

import app.feed.SubmitNotificationPreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.ResponseBody

/**
 * Sends the enabled topics as the signed-in user's notification preferences: the user's access
 * token is loaded and the tags are submitted with it. Without a token the submission gets none and
 * fails.
 */
class UpdateUserTagsGenerator(
    private val cache: AppCache,
    private val tags: ArrayList<String>
) : ObservableOnSubscribe<ResponseBody> {

    override fun subscribe(emitter: ObservableEmitter<ResponseBody>) {
        val submit = SubmitNotificationPreferences(cache, tags, emitter)
        val token = cache.mediaCache.getAuthToken()
        if (token == null) {
            submit.invoke(null)
            return
        }
        token.subscribe(
            { authToken -> submit.invoke("Bearer ${authToken.accessToken}") },
            { _ -> submit.invoke(null) }
        )
    }
}
