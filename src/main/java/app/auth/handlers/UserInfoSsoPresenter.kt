package app.auth.handlers

import java.text.SimpleDateFormat
import java.util.Locale

import app.session.UserInfoSsoInteractorImpl
import oc.UserInfoSsoInteractor
import oc.UserInfoSsoView
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * Binds user info to the user info view.
 *
 * @property view The user info view.
 * @property interactor The presenter's interactor.
 */
class UserInfoSsoPresenter(val view: UserInfoSsoView?, interactor: UserInfoSsoInteractorImpl) {
    /**
     * Holds the last bound info, set even when that info is null.
     */
    var userInfo: UserInfo? = null

    val interactor: UserInfoSsoInteractor = interactor

    val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        /**
         * Returns whether both values are equal, treating a null or blank [value] and a null or blank [other] as equal.
         */
        @JvmStatic
        fun isSameValue(value: String?, other: String?): Boolean {
            // Comparison is case-sensitive: "a" and "A" differ, while null and "  " count as
            // equal.
            return value.equals(other, false) || (value.isNullOrBlank() && other.isNullOrBlank())
        }
    }

    /**
     * Bind the provided user info to the view. Will clear the view if null.
     *
     * @param info The user info to bind.
     */
    fun bindUserInfo(info: UserInfo?, locale: Locale) {
        // Stored before any view update, so it is set even when view is null.
        userInfo = info

        val dateFormatIn = "yyyy-MM-dd"
        val dateFormatOut = "dd/MM/yyyy"

        view?.showGivenName(info?.givenName ?: "")
        view?.showFamilyName(info?.familyName ?: "")
        view?.showEmail(info?.email ?: "")

        // Stays empty when the birthdate is missing or cannot be parsed, since parse errors are
        // caught.
        var formattedDate = ""
        (info?.birthdate ?: "").let { dob ->
            if (dob.isNotEmpty()) {
                try {
                    // Example: "1990-05-31" parses and is shown as "31/05/1990".
                    val dateIn = SimpleDateFormat(dateFormatIn, locale).parse(dob)
                    formattedDate = SimpleDateFormat(dateFormatOut, locale).format(dateIn ?: "")
                } catch (e: Exception) { }
            }
        }

        view?.showBirthdate(formattedDate)

        // Loading is hidden on every bind, including a null info.
        view?.hideLoading()
    }
}
