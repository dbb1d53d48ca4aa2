package app.feed

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody
import settings.AppSettings

class LoadingSuccessCallback(val presenter: NotificationPreferencesPresenter, val emitter: ObservableEmitter<ResponseBody>) : (ResponseBody) -> kotlin.Unit {

    /**
     * The flag is cleared before the result reaches the emitter.
     */
    override fun invoke(result: ResponseBody) {
        AppSettings.setPreferencesSyncFailed(presenter.context, false)
        emitter.onNext(result)
    }
}
