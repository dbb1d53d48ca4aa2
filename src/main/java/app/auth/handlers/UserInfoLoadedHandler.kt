package app.auth.handlers

import java.util.Locale

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * Bind the user info to the presenter for further use. Update view UI elements if there are any.
 *
 * @property presenter The user info presenter.
 * @property locale The locale to use for date formatting.
 * @suppress
 */
class UserInfoLoadedHandler(val presenter: UserInfoSsoPresenter, val locale: Locale) : Function1<UserInfo?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(info: UserInfo?): Unit {
        // A null info is still bound, which clears the shown fields; binding comes first so the
        // view sees the new values.
        presenter.bindUserInfo(info, locale)

        presenter.view?.showUserInfoLoaded()
    }
}
