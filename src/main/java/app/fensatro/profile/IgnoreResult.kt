package app.fensatro.profile

import app.request.g0_2

/**
 * Callback that drops the g0_2 response; invoking it has no effect.
 */
object IgnoreResult : (g0_2) -> Unit {

    override fun invoke(response: g0_2) {
        return Unit
    }

}
