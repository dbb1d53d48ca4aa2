/*
 * When a date is confirmed in the Material date picker, the presenter formats the chosen epoch
 * milliseconds for the current locale and the result is shown. Nothing happens if there is no
 * fixtures holder or if formatting returns null.
 */
package listeners2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import uk.co.wellera.ui.singlesignon.RegisterActivity

class RegisterDatePickerListener(private val activity: RegisterActivity) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        activity.fixturesHolder?.let { h ->
            val millis = selection!!
            val locale = activity.currentLocale()
            h.presenter.formatDateOfBirth(millis, locale)
                ?.let { birthdate -> h.source?.showBirthdate(birthdate) }
        }
    }
}
