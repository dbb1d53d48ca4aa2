package push

import common.AppUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The push branch (source 0) of ReactiveEmitter, which the registrar uses on its own while the
 * news branches of ReactiveEmitter wait for the news screens' classes.
 */
class PushReadyOnSubscribe(val pushManager: PushManager) : ObservableOnSubscribe<String> {

    override fun subscribe(e: ObservableEmitter<String>) {
        if (AppUtils.isAvailable(pushManager.pushConfig)) {
            // "ok" is emitted only when register returns false, and that path returns
            // without completing. A true result completes with no item.
            if(!pushManager.register(pushManager.pushToken)) {
                e.onNext("ok")
                return
            }
        } else {
            // With no available config the stream fails with message "700". onComplete is
            // still called afterwards.
            e.onError(Throwable("700"))
        }
        e.onComplete()
    }
}
