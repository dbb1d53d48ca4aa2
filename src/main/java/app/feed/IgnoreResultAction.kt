/*
 * Result handler that drops a response body; INSTANCE is a shared copy.
 */
package app.feed

import okhttp3.ResponseBody

class IgnoreResultAction: (ResponseBody) -> kotlin.Unit {

    override fun invoke(result: ResponseBody) {
    }

    companion object {
        val INSTANCE = IgnoreResultAction()
    }
}
