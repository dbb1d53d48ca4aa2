/*
 * Turns a confirmed date-picker selection into a yyyy-MM-dd string. It stores that string as the
 * presenter's userInfo birthdate and then rebinds the user info for the current locale.
 */
package listeners2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import uk.co.wellera.ui.singlesignon.UserInfoActivity

class UserInfoBirthdateListener(
    private val activity: UserInfoActivity
) : MaterialPickerOnPositiveButtonClickListener<Long> {

    override fun onPositiveButtonClick(selection: Long?) {
        activity.presenter?.let { presenter ->
            val locale = activity.currentLocale()
            val date = Date(selection!!)
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            // The date is formatted in UTC, so a selection of 0 gives 1970-01-01 in any device
            // time zone. A zone behind UTC would give 1969-12-31 instead.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val birthdate = formatter.format(date)

            presenter.userInfo?.birthdate = birthdate
            presenter.bindUserInfo(presenter.userInfo, locale)
        }
    }
}
