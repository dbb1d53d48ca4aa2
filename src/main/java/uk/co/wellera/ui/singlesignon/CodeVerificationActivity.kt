/*
 * Shows the code boxes and connects two RxJava streams. The manager's UI status stream is handled
 * on the main thread by a status handler that holds the PresenterHolder. The code view's stream of
 * entered codes shows the progress overlay and passes each code to an e-mail callback. The
 * holder's presenter then calls back through the CodeVerificationView2 methods here, to show
 * messages, clear the boxes, finish, or open one of the two password dialogs. The migration dialog
 * keeps its views in formsBinding, and the heights in the SsoFormHost fields let its radio buttons
 * open one form and collapse the other.
 */
package uk.co.wellera.ui.singlesignon

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.auth.handlers.CodeVerificationIgnoreErrorHandler
import app.auth.handlers.CodeVerificationStatusHandler
import app.auth.handlers.PresenterHolder
import app.dialogs.CodeKeyListener
import app.dialogs.MessageDialog
import app.fensatro.profile.ConsumerAdapter
import app.session.AppManager
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import listeners2.CodeVerificationActionRunnable
import listeners2.CodeVerificationEmailCallback
import listeners2.ExistingPasswordFormLayoutListener
import listeners2.NewPasswordFormLayoutListener
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_widgets.CodeVerificationView
import schedulers.SchedulerProvider
import uk.co.wellera.R
import viewbinding.CodeVerificationBinding
import viewbinding.TwoInputBinding

/**
 * The e-mail code step of registration, password reset and account migration: the code typed into the boxes is
 * checked, and the step the flow needs next follows (a new password, the choice of password for a migrated
 * account). A finished flow returns RESULT_OK.
 */
class CodeVerificationActivity : AppCompatActivity(), auth.CodeVerificationView2, SsoFormHost {

    /**
     * Set in onCreate and null only before it. Its presenter receives the passwords of both
     * dialogs, and its disposables hold the status subscription.
     */
    var presenterHolder: PresenterHolder? = null
    lateinit var codeBinding: CodeVerificationBinding
    /**
     * Null until showSetNewOrExistingPasswordDialog runs; each call of that dialog replaces it
     * with the newly inflated forms.
     */
    private var formsBinding: PasswordFormsBinding? = null
    /**
     * Kept apart from the holder's disposables, so unbind can stop code input alone while statuses
     * still arrive.
     */
    private var codeSubscription: Disposable? = null
    /**
     * Laid-out heights of the two migration forms, reached through SsoFormHost by the pre-draw
     * listeners and read when a radio button opens its form; both stay 0 until set.
     */
    override var newPasswordFormHeight = 0
    override var existingPasswordFormHeight = 0

    /**
     * Throws if called before showSetNewOrExistingPasswordDialog has inflated the forms.
     */
    override fun binding(): PasswordFormsBinding = formsBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_verification)
        codeBinding = CodeVerificationBinding(
            findViewById<LinearLayout>(R.id.main_container),
            findViewById<CodeVerificationView>(R.id.code_view),
            findViewById<RelativeLayout>(R.id.container_content),
            findViewById<TextView>(R.id.lv_description),
            findViewById<LinearLayout>(R.id.view_buttons_cta_container),
            findViewById<Toolbar>(R.id.toolbar),
            findViewById<RelativeLayout>(R.id.container_progress_bar)
        )
        codeBinding.toolbar.title = "Verification code"
        setSupportActionBar(codeBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The !! throws if no AppManager is available for this context.
        val manager = AppManager.InstanceProvider.get(this)!!
        val holder = PresenterHolder(this, manager)
        presenterHolder = holder

        // Statuses of the flow come on the manager's UI status stream.
        val statuses = CallbackObserver<String>(
            ConsumerAdapter(0, CodeVerificationStatusHandler(holder)),
            ConsumerAdapter(1, CodeVerificationIgnoreErrorHandler),
            Functions.EMPTY_ACTION
        )
        // observeOn moves the handler's view updates onto the main thread, whatever thread the
        // manager emits on.
        manager.ssoRegister.uiStatusSubject.observeOn(SchedulerProvider.mainThread()).subscribe(statuses)
        // Registered with the holder so that clearing its disposables in onDestroy stops the
        // status handling.
        holder.disposables.add(statuses)

        // A complete code goes to the manager, which checks it for the flow in progress.
        val codes = CallbackObserver<String>(
            ConsumerAdapter(0, CodeVerificationEmailCallback(this)),
            ConsumerAdapter(1, CodeVerificationIgnoreErrorHandler),
            Functions.EMPTY_ACTION
        )
        // doOnNext runs before the subscriber gets the code, so the overlay is already visible
        // when the callback sends the code for checking.
        codeBinding.codeView.codeVerificationSubject.doOnNext { showLoading() }.subscribe(codes)
        codeSubscription = codes

        // Resending empties the boxes first, so the new code is typed again from the first box.
        findViewById<View>(R.id.lv_button_next_save_label).setOnClickListener {
            clearCodeInput()
            manager.resendCode()
        }
        // The code's expiry is watched while the screen waits for it.
        manager.startVerificationPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the code subscription; the status subscription belongs to the holder and is
        // cleared on the next line.
        codeSubscription?.dispose()
        presenterHolder?.disposables?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED unless onFinish has already run.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showLoading() {
        codeBinding.progressContainer.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        codeBinding.progressContainer.visibility = View.GONE
    }

    override fun clearCodeInput() {
        val codeView = codeBinding.codeView
        // Empties every box from index 0 to numberOfChars - 1 (for numberOfChars 6, boxes 0 to 5),
        // skipping any box codeBox does not return, then focuses box 0 so typing starts again
        // there.
        for (index in 0 until codeView.numberOfChars) {
            CodeKeyListener.codeBox(codeView, index)?.setText("")
        }
        CodeKeyListener.codeBox(codeView, 0)?.requestFocus()
    }

    /**
     * Helper for the dialogs below; with no listener the dialog only informs.
     */
    private fun message(title: String, text: String, listener: MessageDialog.OkListener? = null) {
        MessageDialog(this).show(title, text, true, listener)
    }

    override fun showWrongCodeError() = message("Wrong code", "The code is not correct. Please check it and try again.")

    /**
     * The second argument tells CodeVerificationActionRunnable which message it answers: 0 here, 1
     * for an existing account, 2 for too many requests.
     */
    override fun showAccountNotFound() =
        message("Account not found", "There is no account for this e-mail address.", CodeVerificationActionRunnable(this, 0))

    override fun showAccountAlreadyExists() =
        message("Account exists", "An account already exists for this e-mail address. Please log in.",
            CodeVerificationActionRunnable(this, 1))

    /**
     * RESULT_OK tells the launching screen, such as RegisterActivity through its launcher, that
     * this step completed.
     */
    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showCodeExpired() {
        // Unlike showCodeExpiredError, this rewrites the description text in place and opens no
        // dialog.
        codeBinding.messageText.text = "Your code has expired. Send a new code to continue."
    }

    override fun showCodeExpiredError() = message("Code expired", "This code has expired. Please ask for a new one.")

    override fun showGenericError() =
        message(getString(R.string.error_generic_title), getString(R.string.error_generic_message))

    override fun showTooManyRequests() =
        message("Too many attempts", "Please wait a few minutes before you try again.", CodeVerificationActionRunnable(this, 2))

    /** The new password of a reset, typed twice. */
    override fun showSetNewPasswordDialog() {
        // Inflated with no parent, so the dialog supplies the layout parameters when it attaches
        // the view.
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_set_new_password, null, false)
        val inputs = TwoInputBinding(
            root as LinearLayout,
            root.findViewById(R.id.container_1), root.findViewById(R.id.container_2),
            root.findViewById<TextInputEditText>(R.id.new_password_input),
            root.findViewById<TextInputEditText>(R.id.repeat_password_input)
        )
        AlertDialog.Builder(this)
            .setTitle("Set a new password")
            .setView(inputs.root)
            .setCancelable(false)
            .setPositiveButton("Save") { _, _ ->
                val password = inputs.firstInput.text.toString()
                // Both fields must match and be non-empty: "abc" and "abc" is sent, while "abc"
                // and "abd", or two empty fields, are not.
                if (password.isNotEmpty() && password == inputs.secondInput.text.toString()) {
                    // The overlay is shown before the presenter starts the reset.
                    showLoading()
                    presenterHolder?.presenter?.resetPassword(password)
                } else {
                    // The dialog has already closed on the button press, so a fresh one with empty
                    // fields is opened, then the message is shown.
                    showSetNewPasswordDialog()
                    message("Passwords", "The passwords are empty or do not match.")
                }
            }
            .show()
    }

    /**
     * A migrated account either sets a new password or keeps its current one; each choice opens its own form.
     */
    override fun showSetNewOrExistingPasswordDialog() {
        // Replaces formsBinding on each call, so binding() returns the views of the newest dialog.
        val forms = PasswordFormsBinding.inflate(LayoutInflater.from(this))
        formsBinding = forms
        // The pre-draw listeners get this screen, through which the form heights are kept in the
        // SsoFormHost fields.
        forms.containerNewPasswordForm.viewTreeObserver.addOnPreDrawListener(NewPasswordFormLayoutListener(this))
        forms.containerExistingPasswordForm.viewTreeObserver.addOnPreDrawListener(ExistingPasswordFormLayoutListener(this))
        // Checking one radio unchecks the other and swaps the forms: the chosen one opens to its
        // kept height and the other collapses to 0. The checked guard ignores the uncheck events
        // this causes.
        forms.radioNewPassword.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                forms.radioExistingPassword.isChecked = false
                // A height that was never recorded is still 0, so the form stays collapsed.
                openForm(forms.containerNewPasswordForm, newPasswordFormHeight)
                openForm(forms.containerExistingPasswordForm, 0)
            }
        }
        forms.radioExistingPassword.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                forms.radioNewPassword.isChecked = false
                openForm(forms.containerExistingPasswordForm, existingPasswordFormHeight)
                openForm(forms.containerNewPasswordForm, 0)
            }
        }
        AlertDialog.Builder(this)
            .setTitle("Choose your password")
            .setView(forms.root)
            .setCancelable(false)
            .setPositiveButton("Continue") { _, _ ->
                val manager = presenterHolder?.presenter ?: return@setPositiveButton
                // The new-password branch requires the same match rule as the reset dialog, and if
                // neither radio is checked the dialog reopens with no message.
                if (forms.radioNewPassword.isChecked) {
                    val password = forms.newPasswordInput.text.toString()
                    if (password.isNotEmpty() && password == forms.repeatPasswordInput.text.toString()) {
                        showLoading()
                        manager.migrateWithNewPassword(password)
                    } else {
                        showSetNewOrExistingPasswordDialog()
                        message("Passwords", "The passwords are empty or do not match.")
                    }
                } else if (forms.radioExistingPassword.isChecked) {
                    val password = forms.existingPasswordInput.text.toString()
                    // The typed password must pass matchesPassword before any migration call; a
                    // mismatch reopens the dialog instead.
                    if (manager.matchesPassword(password)) {
                        showLoading()
                        manager.migrateWithExistingPassword(password)
                    } else {
                        showSetNewOrExistingPasswordDialog()
                        message("Password", "This is not your current password.")
                    }
                } else {
                    showSetNewOrExistingPasswordDialog()
                }
            }
            .show()
    }

    /**
     * New full-width layout params with the given height; 0 hides the form while it stays in the
     * layout.
     */
    private fun openForm(form: LinearLayout, height: Int) {
        form.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Stops code input only; statuses keep arriving through the holder's subscription.
     */
    override fun unbind() {
        codeSubscription?.dispose()
    }

    /**
     * Hides the code container; the activity itself stays open.
     */
    override fun onDestroyView() {
        codeBinding.codeContainer.visibility = View.GONE
    }
}
