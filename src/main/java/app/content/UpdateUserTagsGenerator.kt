package app.content

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.ResponseBody
import othermedia.android.clubcast_lib.club_cast_network.endPoints.NotificationRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.NotificationPreferences
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.Preference

/**
 * Sends the enabled topics as the signed-in user's notification preferences, one "app" preference
 * holding the tags, with the user's access token. Without a token the update fails.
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
        token.firstElement().subscribe(
            { authToken ->
                val preferences = NotificationPreferences().apply {
                    setPreferences(listOf(Preference("app", tags)))
                }
                (cache.fixtureCache.storage.getService(null) as NotificationRequest)
                    .submitPreferences("Bearer ${authToken.accessToken}", preferences)
                    .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
            },
            { emitter.onError(it) },
            { emitter.onError(Throwable("No accessToken")) }
        )
    }
}
