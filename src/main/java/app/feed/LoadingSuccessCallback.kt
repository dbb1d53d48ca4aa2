package app.feed

import io.reactivex.ObservableEmitter
import app.request.g0_2
import settings.AppSettings

class LoadingSuccessCallback(val presenter: NotificationPreferencesPresenter, val emitter: ObservableEmitter<g0_2>) : (g0_2) -> kotlin.Unit {

    /**
     * The flag is cleared before the result reaches the emitter.
     */
    override fun invoke(result: g0_2) {
        AppSettings.setPreferencesSyncFailed(presenter.context, false)
        emitter.onNext(result)
    }
}
