/*
 * Reports a non-empty ks from the session model as success; a null model or a null or empty ks
 * instead falls back to owner.requestSession with the same token, licence key and callback.
 */
package login

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

internal class SessionKeyHandler(private val accessToken: String, private val licenceKey: String?, private val callback: AuthPresenter.LoginCallback, private val owner: AuthPresenter) : (KSession?) -> Unit {

    override fun invoke(model: KSession?) {
        if (model != null && model.ks != null && model.ks.isNotEmpty()) {
            callback.onSuccess(model.ks)
        } else {
            owner.requestSession(accessToken, licenceKey, callback)
        }
    }
}
