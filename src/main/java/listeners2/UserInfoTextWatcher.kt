/*
 * Watches the user-info form fields. After each edit it compares the given name, family name and
 * birthdate with the presenter's stored userInfo, and enables or disables submit to match. Only
 * afterTextChanged does any work.
 */
package listeners2

import android.text.Editable
import android.text.TextWatcher
import app.auth.handlers.UserInfoSsoPresenter
import uk.co.wellera.ui.singlesignon.UserInfoActivity

class UserInfoTextWatcher(
    private val activity: UserInfoActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    /**
     * Submit is enabled once any of the three fields differs from the stored userInfo, with null and
     * blank counted as equal.
     */
    override fun afterTextChanged(s: Editable) {
        val presenter = activity.presenter ?: return
        val binding = activity.binding

        // Fields map as follows: thirdInput holds the given name, fourthInput the family name and
        // firstInput the birthdate.
        val givenName = binding.thirdInput.text.toString()
        val familyName = binding.fourthInput.text.toString()
        val birthdate = binding.firstInput.text.toString()

        val givenEqual = UserInfoSsoPresenter.isSameValue(presenter.userInfo?.givenName, givenName)

        val view = presenter.view

        if (givenEqual &&
            UserInfoSsoPresenter.isSameValue(presenter.userInfo?.familyName, familyName) &&
            UserInfoSsoPresenter.isSameValue(presenter.userInfo?.birthdate, birthdate)
        ) {
            // Submit is disabled only when all three fields match, so undoing an edit turns submit
            // off again.
            view?.disableSubmit()
        } else {
            view?.enableSubmit()
        }
    }
}
