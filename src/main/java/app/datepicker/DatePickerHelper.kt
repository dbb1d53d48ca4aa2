/*
 * Builds and shows a Material date picker titled for a date of birth. It opens in text input mode,
 * accepts only dates up to now and uses the app's dialog theme. The caller's listener receives the
 * confirmed date.
 */
package app.datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import uk.co.wellera.R

object DatePickerHelper {

    @JvmStatic
    fun showDatePicker(fragmentManager: FragmentManager, listener: MaterialPickerOnPositiveButtonClickListener<Long>) {
        // Only allow dates up to today
        val constraintsBuilder =
            CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())

        // Build the MaterialDatePicker
        val datePicker: MaterialDatePicker<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                .setTitleText("Date of Birth")
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.MaterialDatePickerDialogTheme)
                .build()

        // The listener gets the selection as a Long, which MaterialDatePicker gives as UTC
        // milliseconds at the start of the chosen day, and it runs only on confirmation.
        datePicker.addOnPositiveButtonClickListener(listener)
        // Show the picker
        datePicker.show(fragmentManager, "MaterialDatePicker")
    }
}
