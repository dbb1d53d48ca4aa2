/*
 * Loads the profile each time the screen resumes and saves edits through a UserInfoSsoPresenter
 * built on a UserInfoSsoInteractorImpl over the app manager. The interactor supplies the load and
 * update streams. Each stream runs on the io scheduler, is observed on the main thread, and is
 * handled by handlers that hold the presenter. Those handlers call back through UserInfoSsoView to
 * fill fields, switch the save button, show errors or finish. All subscriptions go into the
 * presenter's disposables, which onPause clears, so a load is requested again on every resume.
 */
package uk.co.wellera.ui.singlesignon

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.auth.handlers.UpdateProfileHandler
import app.auth.handlers.UserInfoLoadedHandler
import app.auth.handlers.UserInfoSsoErrorHandler
import app.auth.handlers.UserInfoSsoFailureHandler
import app.auth.handlers.UserInfoSsoPresenter
import app.datepicker.DatePickerHelper
import app.dialogs.MessageDialog
import app.fensatro.profile.ConsumerAdapter
import app.session.AppManager
import app.session.UserInfoSsoInteractorImpl
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.internal.functions.Functions
import listeners2.UserInfoBirthdateListener
import listeners2.UserInfoTextWatcher
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import schedulers.SchedulerProvider
import uk.co.wellera.R
import viewbinding.MultiInputBinding
import java.util.Locale

/**
 * The signed-in account's details: the names and birthdate can be changed and saved; the e-mail address is shown
 * only. Saving is offered once a field differs from the stored profile.
 */
class UserInfoActivity : AppCompatActivity(), oc.UserInfoSsoView {

    /**
     * Created in onCreate; onResume and save return early while it is null.
     */
    var presenter: UserInfoSsoPresenter? = null
    lateinit var binding: MultiInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        // The order sets each field's role: firstInput is the birthdate, secondInput the e-mail,
        // thirdInput and fourthInput the given and family names, footerLayout the save button and
        // headerLayout the progress overlay.
        binding = MultiInputBinding(
            findViewById<RelativeLayout>(R.id.main_container),
            findViewById<RelativeLayout>(R.id.container_progress_bar),
            findViewById<TextInputEditText>(R.id.birthdate_input),
            findViewById<TextInputEditText>(R.id.email_input),
            findViewById<TextInputEditText>(R.id.first_name_input),
            findViewById<TextInputEditText>(R.id.last_name_input),
            findViewById<RelativeLayout>(R.id.container_button_save),
            findViewById<Toolbar>(R.id.toolbar)
        )
        binding.toolbar.title = "My Account"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        presenter = UserInfoSsoPresenter(this, UserInfoSsoInteractorImpl(AppManager.InstanceProvider.get(this)!!))

        // A click on the birthdate field opens the date picker.
        binding.firstInput.setOnClickListener {
            DatePickerHelper.showDatePicker(supportFragmentManager, UserInfoBirthdateListener(this))
        }
        // One watcher serves the birthdate and both names; the e-mail field has none.
        val watcher = UserInfoTextWatcher(this)
        binding.firstInput.addTextChangedListener(watcher)
        binding.thirdInput.addTextChangedListener(watcher)
        binding.fourthInput.addTextChangedListener(watcher)
        binding.footerLayout.setOnClickListener { save() }
        // Save starts disabled and stays so until enableSubmit is called.
        disableSubmit()
    }

    override fun onResume() {
        super.onResume()
        // The overlay goes up before loading; a null stream from userInfo means nothing to load,
        // so it is hidden at once.
        val presenter = presenter ?: return
        binding.headerLayout.visibility = View.VISIBLE
        val profile = presenter.interactor.userInfo()
        if (profile == null) {
            hideLoading()
            return
        }
        val observer = CallbackObserver<UserInfo>(
            ConsumerAdapter(0, UserInfoLoadedHandler(presenter, currentLocale())),
            ConsumerAdapter(1, UserInfoSsoErrorHandler(presenter)),
            Functions.EMPTY_ACTION
        )
        // The load runs on io and its handlers on the main thread, where they fill the views; the
        // loaded handler gets the locale current at this resume.
        profile.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.mainThread()).subscribe(observer)
        // Cleared in onPause, so a load still running is dropped when the screen leaves the
        // foreground.
        presenter.disposables.add(observer)
    }

    override fun onPause() {
        super.onPause()
        presenter?.disposables?.clear()
    }

    /** Sends the names and the birthdate as the profile holds it ("yyyy-MM-dd"). */
    private fun save() {
        val presenter = presenter ?: return
        // The birthdate is taken from the presenter's stored userInfo, not from the birthdate
        // field; a null update stream sends nothing and shows no overlay.
        val update = presenter.interactor.updateProfile(binding.thirdInput.text.toString(),
            binding.fourthInput.text.toString(), presenter.userInfo?.birthdate) ?: return
        binding.headerLayout.visibility = View.VISIBLE
        val observer = CallbackObserver<UpdateProfile>(
            ConsumerAdapter(0, UpdateProfileHandler(presenter)),
            ConsumerAdapter(1, UserInfoSsoFailureHandler(presenter)),
            Functions.EMPTY_ACTION
        )
        // Same threading as the load: the request runs on io and the handlers run on the main
        // thread.
        update.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.mainThread()).subscribe(observer)
        presenter.disposables.add(observer)
    }

    /**
     * locales[0] is the user's top-priority locale; Configuration.getLocales needs API 24.
     */
    fun currentLocale(): Locale = resources.configuration.locales[0]

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each show method writes to the field at the matching position of the binding built in
     * onCreate; setText also fires the text watcher on the birthdate and the names.
     */
    override fun showGivenName(givenName: String) = binding.thirdInput.setText(givenName)

    override fun showFamilyName(familyName: String) = binding.fourthInput.setText(familyName)

    override fun showEmail(email: String) = binding.secondInput.setText(email)

    override fun showBirthdate(birthdate: String) = binding.firstInput.setText(birthdate)

    /**
     * Disabling here leaves save off after the fields are filled, until a field is edited.
     */
    override fun showUserInfoLoaded() = disableSubmit()

    override fun showProfileUpdated() {
        Toast.makeText(this, "Your details have been saved", Toast.LENGTH_SHORT).show()
    }

    override fun finishScreen() = finish()

    override fun hideLoading() {
        binding.headerLayout.visibility = View.GONE
    }

    override fun showGenericError() {
        MessageDialog(this).show(getString(R.string.error_generic_title), getString(R.string.error_generic_message),
            true, null)
    }

    /**
     * The disabled state is shown at half opacity, and enabling restores full opacity.
     */
    override fun enableSubmit() {
        binding.footerLayout.isEnabled = true
        binding.footerLayout.alpha = 1f
    }

    override fun disableSubmit() {
        binding.footerLayout.isEnabled = false
        binding.footerLayout.alpha = 0.5f
    }
}
