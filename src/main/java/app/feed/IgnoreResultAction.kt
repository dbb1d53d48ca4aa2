package app.feed

import app.request.g0_2

class IgnoreResultAction: (g0_2) -> kotlin.Unit {

    /**
     * Discards the result. The shared INSTANCE holds no state.
     */
    override fun invoke(result: g0_2) {
    }

    companion object {
        val INSTANCE = IgnoreResultAction()
    }
}
