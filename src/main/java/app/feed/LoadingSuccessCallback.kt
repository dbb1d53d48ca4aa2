/*
 * On success, clears the sync-failed flag and emits the response body; completion is left to a
 * separate action.
 */
package app.feed

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import app.fensatro.profile.FeedCache
import settings.AppSettings

class LoadingSuccessCallback(val presenter: FeedCache, val emitter: ObservableEmitter<ResponseBody>) : (ResponseBody) -> kotlin.Unit {

    override fun invoke(result: ResponseBody) {
        AppSettings.setPreferencesSyncFailed(presenter.context, false)
        emitter.onNext(result)
    }
}
