package app.fensatro.profile

import okhttp3.ResponseBody

/**
 * Callback that drops the ResponseBody response; invoking it has no effect.
 */
object IgnoreResult : (ResponseBody) -> Unit {

    override fun invoke(response: ResponseBody) {
        return Unit
    }

}
