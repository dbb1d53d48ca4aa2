package app.auth.handlers

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile

/**
 * Hides loading indicator and match correct UI for when update profile fails or succeeds.
 *
 * @property presenter The user info SSO Presenter.
 * @suppress
 */
class UpdateProfileHandler(val presenter: UserInfoSsoPresenter) : Function1<UpdateProfile, Unit> {
    /**
     * @suppress
     */
    override fun invoke(request: UpdateProfile): Unit {
        presenter.view?.let {
            it.hideLoading()

            // A null success counts as failure, and the screen only finishes after a confirmed
            // success.
            if (request.success == true) {
                it.showProfileUpdated()
                it.finishScreen()
            } else {
                it.showGenericError()
            }
        }
    }
}
