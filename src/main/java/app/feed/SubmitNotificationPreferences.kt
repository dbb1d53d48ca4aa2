/*
 * Posts the given tags as notification preferences for a push token and reports the outcome
 * through the emitter. The request runs on the io scheduler and delivers results on main. The
 * callbacks keep the sync-failed setting in step with the outcome, clearing it on subscribe and on
 * success and setting it on error, before they pass on the body, the error or the completion.
 */
package app.feed

import java.util.ArrayList

import app.content.AppCache
import app.fensatro.profile.FeedCache

import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import othermedia.android.clubcast_lib.club_cast_network.endPoints.NotificationRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.NotificationPreferences
import othermedia.android.clubcast_lib.fensatro_database.entities.notification.Preference

import schedulers.SchedulerProvider
import settings.AppSettings
import util.NetworkUtils

class SubmitNotificationPreferences(val presenter: FeedCache, val tags: ArrayList<String>, val emitter: ObservableEmitter<ResponseBody>) : (kotlin.String?) -> kotlin.Unit {

    override fun invoke(token: kotlin.String?) {
        when {
            // When offline, it fails at once without checking the other conditions.
            !NetworkUtils.isNetworkAvailable(presenter.context) -> { emitter.onError(Throwable("No Network Access")) }
            // Posting happens only when shouldCheck returns false for this key and the setting
            // reads "ok"; otherwise nothing is emitted.
            !presenter.shouldCheck("submitNotificationPreferences") && AppSettings.getString(presenter.context, "is_notification_preferences_post_enabled") == "ok" ->
            {
                var disposable: Disposable? = null
                val stub = (presenter as AppCache).fixtureCache
                if (stub != null) {
                    // All tags go into one preference named "app".
                    val preferences = arrayOf(Preference("app", tags)).let {
                        NotificationPreferences().apply {
                            setPreferences(it.asList())
                        }
                    }
                    val request = token?.let {
                        (stub.storage.getService(null) as NotificationRequest)
                                .submitPreferences(it, preferences)
                                .subscribeOn(SchedulerProvider.io)
                                .observeOn(SchedulerProvider.main)
                    }
                    if (request != null) {
                        disposable = request.doOnSubscribe(LoadingStateReset(presenter))
                                .subscribe(LoadingSuccessCallback(presenter, emitter),
                                        LoadingErrorCallback(presenter, emitter),
                                        EmitterRunnable(emitter, 0))
                    }
                }
                // A null cache and a null token both leave disposable null, and both end with this
                // same error.
                if (disposable == null) emitter.onError(Throwable("No accessToken"))
            }
            else -> {}
        }
    }
}
