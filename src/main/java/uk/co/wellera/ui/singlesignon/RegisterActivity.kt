/*
 * Collects the registration form, checks the e-mail and password, and hands all fields to the
 * presenter in a FixturesHolder. That presenter drives the flow over the manager's UI status
 * stream. Status and error handlers run on the main thread and call back through RegisterSsoView:
 * hideLoading, showVerificationCode, messages and clearInputs. The code step runs in
 * CodeVerificationActivity through an activity-result launcher, and onFinish returns RESULT_OK to
 * this screen's caller. The birthdate is picked in a date picker and shown in a label, from which
 * submit reads it.
 */
package uk.co.wellera.ui.singlesignon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.auth.handlers.FixturesHolder
import app.auth.handlers.LoginPresenter
import app.auth.handlers.RegisterSsoErrorHandler
import app.auth.handlers.RegisterSsoStatusHandler
import app.datepicker.DatePickerHelper
import app.dialogs.MessageDialog
import app.fensatro.profile.ConsumerAdapter
import app.session.AppManager
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.internal.functions.Functions
import listeners2.RegisterDatePickerListener
import listeners2.RegisterScrollListener
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import schedulers.SchedulerProvider
import uk.co.wellera.R
import viewbinding.MultiInputBinding
import java.util.Locale

/**
 * Creates an account: e-mail, password, names and birthdate go to the SSO manager, which sends an e-mail code;
 * the code screen confirms it, and the registration ends signed in (RESULT_OK).
 */
class RegisterActivity : AppCompatActivity(), auth.RegisterSsoView {

    /**
     * Created in onCreate; submit does nothing while it is null.
     */
    var fixturesHolder: FixturesHolder? = null
    lateinit var binding: MultiInputBinding
    /**
     * Null until onCreate finds the label; submit sends an empty string when it is missing.
     */
    private var birthdateView: LabelView? = null

    /** The code screen's result: a confirmed code finishes the registration. */
    private val codeVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.core.view.inputmethod.TaggedDispatcher(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        binding = MultiInputBinding(
            findViewById<RelativeLayout>(R.id.main_container),
            findViewById<RelativeLayout>(R.id.container_progress_bar),
            findViewById<TextInputEditText>(R.id.email_input),
            findViewById<TextInputEditText>(R.id.password_input),
            findViewById<TextInputEditText>(R.id.first_name_input),
            findViewById<TextInputEditText>(R.id.last_name_input),
            findViewById<RelativeLayout>(R.id.register_button),
            findViewById<Toolbar>(R.id.toolbar)
        )
        binding.toolbar.title = "Register"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The !! throws when no AppManager is available.
        val manager = AppManager.InstanceProvider.get(this)!!
        val holder = FixturesHolder(this, manager)
        fixturesHolder = holder
        // The flow type is set on the manager before any status subscription or submission.
        manager.setFlowType("email_register")

        val statuses = CallbackObserver<String>(
            ConsumerAdapter(0, RegisterSsoStatusHandler(holder)),
            ConsumerAdapter(1, RegisterSsoErrorHandler(holder)),
            Functions.EMPTY_ACTION
        )
        // Main-thread delivery lets the handlers touch views; onDestroy clears this subscription
        // through the holder's disposables.
        manager.ssoRegister.uiStatusSubject.observeOn(SchedulerProvider.mainThread()).subscribe(statuses)
        holder.disposables.add(statuses)

        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(RegisterScrollListener(this))
        birthdateView = findViewById(R.id.lv_date)
        birthdateView?.setOnClickListener {
            DatePickerHelper.showDatePicker(supportFragmentManager, RegisterDatePickerListener(this))
        }
        binding.footerLayout.setOnClickListener { submit() }
    }

    private fun submit() {
        // Ignored until onCreate has created the holder.
        val holder = fixturesHolder ?: return
        val email = binding.firstInput.text.toString().trim()
        val password = binding.secondInput.text.toString()
        // An invalid e-mail or an empty password stops here with a single message, and nothing
        // reaches the presenter.
        if (!LoginPresenter.isValidEmail(email) || password.isEmpty()) {
            MessageDialog(this).show("Register", "Please enter a valid e-mail address and a password.", true, null)
            return
        }
        // headerLayout is the progress container (container_progress_bar), which hideLoading hides
        // again.
        binding.headerLayout.visibility = View.VISIBLE
        // The names are passed untrimmed; the locale is the first of the device's configured
        // locales.
        holder.presenter.setRegisterData(email, password, binding.thirdInput.text.toString(),
            binding.fourthInput.text.toString(), birthdateView?.text?.toString() ?: "", currentLocale())
        // setRegisterData comes first, so the submission carries the form's data.
        holder.presenter.submitRegistration()
    }

    /**
     * locales[0] is the user's top-priority locale; Configuration.getLocales needs API 24.
     */
    fun currentLocale(): Locale = resources.configuration.locales[0]

    override fun onDestroy() {
        super.onDestroy()
        // Stops the status subscription, so the handlers no longer call into a destroyed screen.
        fixturesHolder?.disposables?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        binding.headerLayout.visibility = View.GONE
    }

    /**
     * The code screen's RESULT_OK comes back through codeVerificationLauncher's callback.
     */
    override fun showVerificationCode() {
        codeVerificationLauncher.launch(Intent(this, CodeVerificationActivity::class.java))
    }

    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** The address has an account already: confirming closes registration, back to signing in. */
    override fun showAccountAlreadyExists() {
        MessageDialog(this).show("Account exists",
            "An account already exists for this e-mail address. Please log in.", false, RegisterScrollListener(this))
    }

    override fun showVerificationCodeError() {
        MessageDialog(this).show("Verification code", "The verification code could not be sent. Please try again.",
            true, null)
    }

    /**
     * Empties the four inputs and the birthdate label; submit then rejects the form until an
     * e-mail and a password are typed again.
     */
    override fun clearInputs() {
        binding.firstInput.setText("")
        binding.secondInput.setText("")
        binding.thirdInput.setText("")
        binding.fourthInput.setText("")
        birthdateView?.text = ""
    }

    override fun showBirthdate(birthdate: String) {
        birthdateView?.text = birthdate
    }
}
