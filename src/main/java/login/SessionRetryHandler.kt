/*
 * Ignores the error itself and answers any failure by calling owner.requestSession again with the
 * stored token, licence key and callback.
 */
package login

internal class SessionRetryHandler(private val accessToken: String, private val licenceKey: String?, private val callback: AuthPresenter.LoginCallback, private val owner: AuthPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        owner.requestSession(accessToken, licenceKey, callback)
    }
}
