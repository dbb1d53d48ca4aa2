/*
 * Hosts the email sign-in screen and acts as the view for a LoginPresenter, which onCreate builds
 * around the shared AppManager. onCreate inflates the layout, checks that required child views
 * exist, wires the register and login controls, and lets the presenter's model decide which social
 * buttons appear. While the activity is resumed, it subscribes to the model's SSO status subject
 * and sends values and errors to handlers built around the presenter; onPause clears that
 * subscription. The presenter drives the screen through the overridden view methods (dialogs,
 * progress, banner, navigation). Screen and login events go to the in-house tracker and to
 * Firebase, each only when it is enabled.
 */
package uk.co.wellera.ui.singlesignon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.fensatro.profile.ConsumerAdapter
import analytics.FensatroEventTracker
import base.BaseActivity
import deeplink.CalendarSyncBuilder
import io.reactivex.internal.functions.Functions
import contracts.LoginSsoView
import deeplink.ShareHelper
import app.dialogs.OkClickListener
import listeners.Analytics
import app.analytics.EventTracker
import java.util.UUID
import listeners2.LoginClickListener
import listeners2.LoginResultListener
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.auth.handlers.LoginPresenter
import app.auth.handlers.LoginSsoErrorHandler
import app.auth.handlers.LoginSsoStatusHandler
import analytics2.ReportStorage
import schedulers.SchedulerProvider
import app.session.AppManager
import callaza.FirebaseHolder
import uk.co.wellera.R
import viewbinding.InputFormBinding
import viewbinding.SingleInputBinding
import app.analytics.reports.ForwardingConsumer

class LoginActivity : BaseActivity() , LoginSsoView {

    /**
     * Null until onCreate builds it, and every use goes through a safe call, so callbacks that
     * arrive earlier do nothing.
     */
    var presenter: LoginPresenter? = null
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Its result goes to a LoginResultListener bound to this activity.
     */
    val codeVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultListener(this))
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InputFormBinding

    companion object {
        const val initialState = 0
    }

    /**
     * show() on the builder builds the displayed dialog, so it carries the title, message and OK
     * button set inside apply. Because it is cancelable, Back or an outside tap also dismisses it.
     */
    override fun showLoginFailedDialog() {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle("Login Failed")
            setCancelable(true)
            setMessage("Some of your details were incorrect. Please check your details and try again.")
            create()
            setPositiveButton("Ok", OkClickListener(null))
        }
        dialog.show()
    }

    /**
     * Hides both progress indicators; showProgress makes the same two views visible again.
     */
    override fun hideProgress() {
        binding.iconOne.visibility = View.GONE
        binding.iconTwo.visibility = View.GONE
    }

    /**
     * The click listener is attached only on the visible branch, and hiding the button leaves any
     * earlier listener on the gone view. A click shows the banner through the presenter's view and
     * starts the model's Google sign-in with this activity.
     */
    override fun setGoogleLoginVisible(visibility: Boolean) {
        val googleLoginButton = binding.fieldContainerTwo
        if(!visibility) {
            googleLoginButton.visibility = View.GONE
        } else {
            googleLoginButton.visibility = View.VISIBLE
            googleLoginButton.setOnClickListener {
                presenter?.let { presenter ->
                    presenter.view?.showBanner()
                    presenter.model?.loginWithGoogle(this)
                }
            }
        }
    }

    override fun showProgress() {
        binding.iconOne.visibility = View.VISIBLE
        binding.iconTwo.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        binding.headerLayout.visibility = View.GONE
    }

    override fun showBanner() {
        binding.headerLayout.visibility = View.VISIBLE
    }

    override fun showInvalidEmailError() {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle("Error")
            setCancelable(true)
            setMessage("Please add a valid email address")
            create()
            setPositiveButton("Ok", OkClickListener(null))
        }
        dialog.show()
    }

    /**
     * Not cancelable, so the only way out is OK, whose click handler receives a
     * LoginResultListener for this activity.
     */
    override fun showRetryError() {
        val resultListener = LoginResultListener(this)

        val dialog = AlertDialog.Builder(this).apply {
            setTitle("Error")
            setCancelable(false)
            setMessage("Please Try later")
            create()
            setPositiveButton("Ok", OkClickListener(resultListener))
        }
        dialog.show()
    }

    override fun navigateHome() {
        ShareHelper.openHome(this)
    }

    /**
     * Launched through the registered launcher, so the result reaches LoginResultListener rather
     * than onActivityResult.
     */
    override fun openCodeVerification() {
        val intent = Intent(this, CodeVerificationActivity::class.java)
        codeVerificationLauncher.launch(intent)
    }

    override fun openForgotPassword() {
        CalendarSyncBuilder(this).openUrl(
            "https://login.club.example/Auth/ForgotPassword"
        )
    }

    /**
     * Mirrors setGoogleLoginVisible for the Facebook button, calling the model's Facebook sign-in
     * instead.
     */
    override fun setFacebookLoginVisible(visibility: Boolean) {
        val facebookLoginButton = binding.fieldContainerOne
        if(!visibility) {
            facebookLoginButton.visibility = View.GONE
        } else {
            facebookLoginButton.visibility = View.VISIBLE
            facebookLoginButton.setOnClickListener {
                presenter?.let { presenter ->
                    presenter.view?.showBanner()
                    presenter.model?.loginWithFacebook(this)
                }
            }
        }
    }

    /**
     * Results of activities started with request codes go to the model after the base class sees
     * them. The code verification result arrives through codeVerificationLauncher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.model?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root is cast to RelativeLayout below, so the layout's top
        // element must be one or a ClassCastException follows.
        val contentView = layoutInflater.inflate(R.layout.activity_login, null, false)

        // Looks up a required child view; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(contentView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))

        // Lookups whose result is dropped only assert that the view exists; a missing one throws
        // with its resource name.
        requireChild<ImageView>(R.id.alternative_login_button_icon)
        requireChild<TextView>(R.id.alternative_login_button_label)
        requireChild<RelativeLayout>(R.id.container_inputs)
        val containerProgressBar = requireChild<RelativeLayout>(R.id.container_progress_bar)
        requireChild<RelativeLayout>(R.id.container_toolbar)
        val emailInput = requireChild<TextInputEditText>(R.id.email_input)
        val facebookLoginButton = requireChild<RelativeLayout>(R.id.facebook_login_button)
        requireChild<ImageView>(R.id.facebook_login_button_icon)
        requireChild<TextView>(R.id.facebook_login_button_label)
        val googleLoginButton = requireChild<RelativeLayout>(R.id.google_login_button)
        val errorEmailIcon = requireChild<ImageView>(R.id.iw_error_email)
        val errorPasswordIcon = requireChild<ImageView>(R.id.iw_error_password)
        val loginButton = requireChild<RelativeLayout>(R.id.login_button)
        requireChild<LabelView>(R.id.lv_description)
        val forgottenPasswordLabel = requireChild<LabelView>(R.id.lv_forgotten_password)
        val root = contentView as RelativeLayout
        val passwordInput = requireChild<TextInputEditText>(R.id.password_input)
        val registerButton = requireChild<RelativeLayout>(R.id.register_button)
        requireChild<LabelView>(R.id.sign_up_label)
        requireChild<TextInputLayout>(R.id.ti_layout_email)
        requireChild<TextInputLayout>(R.id.ti_layout_password)
        val toolbar = requireChild<Toolbar>(R.id.toolbar)
        // The views are passed by position, so this argument order must match InputFormBinding's
        // constructor.
        binding = InputFormBinding(root, containerProgressBar, emailInput, facebookLoginButton,
            googleLoginButton, errorEmailIcon, errorPasswordIcon, loginButton, forgottenPasswordLabel,
            passwordInput, registerButton, toolbar)

        setContentView(root)

        binding.toolbar.title = "Sign In"
        setSupportActionBar(binding.toolbar)
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Double-checked creation. The outer check skips the lock once the singleton exists, and
        // the inner check stops two threads that both passed the first check from each creating an
        // AppManager.
        if(AppManager.instance == null)
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null)
                    AppManager.instance = AppManager(this)
            }

        // The shared AppManager is the SSO model the presenter signs in through.
        val app = AppManager.instance!!

        // Built after AppManager exists because the presenter takes it. The listeners below call
        // into the presenter, so it must be set before any click can arrive.
        presenter = LoginPresenter( this, app )

        val registerListener = View.OnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        // Register opens RegisterActivity as a plain start, with no result expected back.
        binding.fieldContainerFour.setOnClickListener(registerListener)

        // The login button and the label share LoginClickListener, told apart only by the integer
        // passed with this activity.
        val loginListener = LoginClickListener(this,1)
        binding.fieldContainerThree.setOnClickListener(loginListener)

        // Social button visibility comes from the model's enabled flags and is applied through the
        // presenter's view.
        presenter?.let { presenter ->
                val model = presenter.model
                val view = presenter.view
                view?.setFacebookLoginVisible(model.isFacebookLoginEnabled())
                view?.setGoogleLoginVisible(model.isGoogleLoginEnabled())
        }

        val labelListener = LoginClickListener(this,0)
        binding.labelView.setOnClickListener(labelListener)
    }

    /**
     * Marks the result OK for whichever activity started this one for a result, then closes it.
     */
    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Up closes the screen but still leaves the return value to the base class.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Clearing here pairs with the subscription added in onResume, so each resume starts without
     * an earlier observer still attached.
     */
    override fun onPause() {
        super.onPause()
        presenter?.disposables?.clear()
    }

    override fun onResume() {
        super.onResume()
        // Status events are subscribed on the io scheduler and delivered on the main thread to the
        // handlers that call back into the presenter.
        presenter?.let { presenter ->
                val loginStatus = presenter.model.ssoLogin.uiStatusPublishSubject
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(SchedulerProvider.mainThread())
                // Values go to LoginSsoStatusHandler and errors to LoginSsoErrorHandler, each
                // wrapped together with its own number. Completion runs an empty action.
                val observer = CallbackObserver(
                        ConsumerAdapter(19, LoginSsoStatusHandler(presenter)),
                        ForwardingConsumer(18, LoginSsoErrorHandler(presenter)),
                        Functions.EMPTY_ACTION)
                loginStatus.subscribe(observer)
                // Added to the presenter's disposables so that onPause can end it.
                presenter.disposables.add(observer)
        }

        val eventTracker = FensatroEventTracker.instance
        // Each screen view is reported under its own random id
        val screenViewId = UUID.randomUUID().toString()

            // The two trackers are checked independently, so either, both or neither may record
            // the view.
            if (eventTracker.fensatroEnabled) {

                val fensatroEvent = CcaEventData()

                Analytics.populate(fensatroEvent, "screens",
                        "login",
                        "view")
                // Each resume makes a fresh id, so returning to the screen reports a new view
                // instead of repeating the old one.
                sendScreenView(screenViewId, fensatroEvent)
            }

            if (eventTracker.firebaseEnabled) {

                // The replace would turn spaces into underscores; this name has none, so it is
                // logged unchanged.
                val fbEvent = "screens_view_login"
                    .replace(" ".toRegex(), "_")
                // A null bundle logs the event with no parameters.
                val bundle : Bundle? = null

                FirebaseHolder.analytics?.logEvent(fbEvent, bundle)
            }
        }

    /**
     * Unlike the screen view, the tracker event here is stored through ReportStorage rather than
     * sent, and nothing is stored when ReportStorage has no instance.
     */
    override fun logLoginEvent() {
        val eventTracker = FensatroEventTracker.instance

        if (eventTracker.fensatroEnabled) {

            val fensatroEvent = CcaEventData()
            Analytics.populate(fensatroEvent, "users",
                    "account",
                    "login")
            val storedEvents = EventTracker.events
            ReportStorage.instance?.saveEvent(fensatroEvent)
        }

        if (eventTracker.firebaseEnabled) {

            val fbEvent = "users_login_account"
            // The sign-in method parameter is always Email here.
            val bundle = bundleOf("sign_up_method" to "Email")

            FirebaseHolder.analytics?.logEvent(fbEvent, bundle)
        }
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat builder used by the other dialogs,
     * with a custom layout holding its own email field.
     */
    override fun showResetPasswordDialog() {
        val dialog = android.app.AlertDialog.Builder(this)
        val contentView = layoutInflater.inflate(R.layout.alertdialog_reset_password, null, false)

        // Looks up a required child view; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(contentView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))

        val buttonDismissDialog = requireChild<RelativeLayout>(R.id.buttonDismissDialog)
        val buttonResetPassword = requireChild<RelativeLayout>(R.id.buttonResetPassword)
        requireChild<TextView>(R.id.description)
        val emailInput = requireChild<TextInputEditText>(R.id.email_input)
        requireChild<TextInputLayout>(R.id.email_layout)
        requireChild<TextView>(R.id.title)
        val root = contentView as RelativeLayout
        // Groups the dialog's views by position; the reset handler reads the typed email through
        // this binding.
        val buttonBinding = SingleInputBinding(root, buttonDismissDialog, buttonResetPassword, emailInput)
        dialog.setView(root)

        // Created before the listeners are set so that both buttons can dismiss this instance.
        val customDialog = dialog.create()
        buttonDismissDialog.setOnClickListener { customDialog.dismiss() }
        buttonResetPassword.setOnClickListener {
            val input = buttonBinding.input.text.toString()
            // Validate first; an invalid address keeps the dialog open. With no presenter the input
            // counts as invalid.
            val presenter = presenter
            val isValid = if (presenter != null) {
                val valid = presenter.isValidEmail(input)
                if (!valid) {
                    presenter.view?.showInvalidEmail()
                }
                valid
            } else {
                false
            }
            // On a valid address the reset request is started and the dialog then closes; an
            // invalid one leaves it open for another try.
            if (isValid) {
                val resetPresenter = this.presenter
                if (resetPresenter != null) {
                    resetPresenter.view?.showLoading()
                    val interactor = resetPresenter.interactor
                    // The flow is set before the reset code is requested.
                    interactor.setFlowType("email_reset")
                    interactor.recoverPassword(input)
                }
                customDialog.dismiss()
            }
        }
        customDialog.show()
    }
}
