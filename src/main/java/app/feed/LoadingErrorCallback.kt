/*
 * On a failed request, records in app settings that the preference sync failed, then forwards the
 * error to the emitter.
 */
package app.feed

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import app.fensatro.profile.FeedCache
import settings.AppSettings

class LoadingErrorCallback(val presenter: FeedCache, val emitter: ObservableEmitter<ResponseBody>) : (Throwable) -> kotlin.Unit {

    override fun invoke(error: Throwable) {
        AppSettings.setPreferencesSyncFailed(presenter.context, true)
        emitter.onError(error)
    }
}
