/*
 * Gathers the migration dialog's views once after inflation, so CodeVerificationActivity and the
 * form listeners reach them as fields instead of repeated lookups.
 */
package uk.co.wellera.ui.singlesignon

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputEditText
import uk.co.wellera.R

/**
 * The views of the migration dialog (layout dialog_password_forms): a choice between a new password and the
 * current one, and the form of each.
 */
class PasswordFormsBinding(
    val root: View,
    val radioNewPassword: RadioButton,
    val radioExistingPassword: RadioButton,
    val containerNewPasswordForm: LinearLayout,
    val containerExistingPasswordForm: LinearLayout,
    val newPasswordInput: TextInputEditText,
    val repeatPasswordInput: TextInputEditText,
    val existingPasswordInput: TextInputEditText,
) {
    companion object {
        /**
         * Inflates with no parent, so the caller attaches root to its dialog; a missing id gives
         * null from findViewById, which fails at the non-null constructor parameters.
         */
        fun inflate(inflater: LayoutInflater): PasswordFormsBinding {
            val root = inflater.inflate(R.layout.dialog_password_forms, null, false)
            return PasswordFormsBinding(
                root,
                root.findViewById(R.id.radio_new_password),
                root.findViewById(R.id.radio_existing_password),
                root.findViewById(R.id.container_new_password_form),
                root.findViewById(R.id.container_existing_password_form),
                root.findViewById(R.id.new_password_input),
                root.findViewById(R.id.repeat_password_input),
                root.findViewById(R.id.existing_password_input),
            )
        }
    }
}
