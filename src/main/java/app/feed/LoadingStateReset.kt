/*
 * When the request is subscribed, clears the stored sync-failed flag before any result arrives.
 */
package app.feed

import io.reactivex.disposables.Disposable
import app.fensatro.profile.FeedCache
import settings.AppSettings

class LoadingStateReset(val presenter: FeedCache) : (Disposable) -> kotlin.Unit {

    override fun invoke(disposable: Disposable) {
        AppSettings.setPreferencesSyncFailed(presenter.context, false)
    }
}
