/*
 * Passes the received Int back into owner.requestAccessToken as the licence id, with the stored
 * label and callback; a null Int throws at the !!.
 */
package login

import videofeed.AppServices

internal class LoginRetryHandler(private val owner: AppServices, private val label: String?, private val callback: AuthPresenter.LoginCallback) : (Int?) -> Unit {

    override fun invoke(intValue: Int?) {
        owner.requestAccessToken(intValue!!, label, callback)
    }
}
