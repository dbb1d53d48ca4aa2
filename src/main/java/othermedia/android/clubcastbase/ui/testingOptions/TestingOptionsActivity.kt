/*
 * Shows a screen where the server environment for the CMS, API, push and icon settings can be
 * switched between production and development, with a custom option for CMS and API, plus text
 * fields for custom endpoints. onCreate binds the views, reads the application's AppConfig, shows
 * a tick beside each current mode and attaches listener and watcher objects that get this activity
 * and an index. The save methods store the chosen mode's ordinal under the matching key through
 * PrefsHelper, move the tick and set changesMade. onBackPressed checks that flag and asks for a
 * restart instead of simply leaving.
 */
package othermedia.android.clubcastbase.ui.testingOptions

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import config.AppConfig
import environment.ServerEnvironment
import environment.ServerEnvironment.EnvironmentType
import imageloading.PrefsHelper
import app.network.AppBaseApplication
import testing.options.watchers.CustomEndpointWatcher
import testing.options.watchers.DatabaseResetListener
import testing.options.watchers.DevelopmentActionListener
import testing.options.watchers.DevelopmentClickListener
import testing.options.watchers.GamesEndpointWatcher
import testing.options.watchers.HubEndpointWatcher
import testing.options.watchers.ProductionActionListener
import testing.options.watchers.ProductionClickListener
import testing.options.watchers.ProxyEndpointWatcher
import uk.co.wellera.R

class TestingOptionsActivity : AppCompatActivity() {

    /**
     * Taken from the application in onCreate; every save reaches its preference key through this
     * object, so while it is null the saves write nothing to preferences.
     */
    @JvmField var environmentConfig: AppConfig? = null

    /* Widgets */
    private var changesMade: Boolean = false
    /**
     * JvmField exposes these as plain public fields rather than Kotlin properties with getters and
     * setters.
     */
    @JvmField var customCmsEnvironmentEdit: EditText? = null
    @JvmField var cmsUsernameEdit: EditText? = null
    @JvmField var apiCustomEnvironmentEdit: EditText? = null
    @JvmField var cmsPasswordEdit: EditText? = null

    /**
     * Each setting has an item row the user taps and one tick view per mode, and only the tick of
     * the selected mode is shown.
     */
    private var cmsProductionTick: View? = null
    private var cmsDevelopmentTick: View? = null
    private var cmsProductionItem: View? = null
    private var cmsDevelopmentItem: View? = null

    private var apiProductionTick: View? = null
    private var apiDevelopmentTick: View? = null
    private var apiProductionItem: View? = null
    private var apiDevelopmentItem: View? = null

    private var iconProductionTick: View? = null
    private var iconDevelopmentTick: View? = null
    private var iconProductionItem: View? = null
    private var iconDevelopmentItem: View? = null

    private var pushProductionTick: View? = null
    private var pushBetaTick: View? = null
    private var pushProductionItem: View? = null
    private var pushBetaItem: View? = null

    private var customCmsTick: View? = null
    private var customApiTick: View? = null

    private var backButton: View? = null

    /* Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testing_options)

        customCmsEnvironmentEdit = findViewById(R.id.cms_custom_environment_edit)
        cmsUsernameEdit = findViewById(R.id.cms_username_edit)
        apiCustomEnvironmentEdit = findViewById(R.id.api_custom_environment_edit)
        cmsPasswordEdit = findViewById(R.id.cms_password_edit)

        cmsProductionItem = findViewById(R.id.cms_production_item)
        cmsDevelopmentItem = findViewById(R.id.cms_development_item)
        apiProductionItem = findViewById(R.id.api_production_item)
        apiDevelopmentItem = findViewById(R.id.api_development_item)
        pushProductionItem = findViewById(R.id.push_production_item)
        pushBetaItem = findViewById(R.id.push_beta_item)
        backButton = findViewById(R.id.back_button)

        cmsProductionTick = findViewById(R.id.cms_production_tick)
        cmsDevelopmentTick = findViewById(R.id.cms_development_tick)
        pushProductionTick = findViewById(R.id.push_production_tick)
        pushBetaTick = findViewById(R.id.push_beta_tick)
        apiProductionTick = findViewById(R.id.api_production_tick)
        apiDevelopmentTick = findViewById(R.id.api_development_tick)
        customApiTick = findViewById(R.id.api_custom_tick)
        customCmsTick = findViewById(R.id.cms_custom_tick)

        iconProductionTick = findViewById(R.id.icon_production_tick)
        iconDevelopmentTick = findViewById(R.id.icon_development_tick)
        iconProductionItem = findViewById(R.id.icon_production_item)
        iconDevelopmentItem = findViewById(R.id.icon_development_item)

        // The cast needs the app's Application class to be an AppBaseApplication; any other class
        // makes it throw a ClassCastException here.
        val application = application as AppBaseApplication
        environmentConfig = application.environment
        // Ticks are set from the stored modes before any listener is attached, so the first render
        // shows the current state without calling a save method or setting changesMade.
        updateCmsTicks(environmentConfig?.cmsMode)
        updateApiTicks(environmentConfig?.apiMode)
        updatePushTicks(environmentConfig?.pushMode)
        updateIconTicks(environmentConfig?.iconMode)

        customCmsEnvironmentEdit?.setText(environmentConfig?.customPushUrl)

        cmsUsernameEdit?.setText(environmentConfig?.customApiUrl)

        apiCustomEnvironmentEdit?.setText(environmentConfig?.customCmsUrl)

        // The second argument selects which setting a listener acts on: index 0 goes with the CMS
        // and API rows, index 1 with the icon and push rows, and the back button gets a
        // ProductionClickListener with index 2.
        cmsProductionItem?.setOnClickListener(ProductionClickListener(this, 0))
        cmsDevelopmentItem?.setOnClickListener(DevelopmentClickListener(this, 0))

        apiProductionItem?.setOnClickListener(ProductionActionListener(this, 0))
        apiDevelopmentItem?.setOnClickListener(DevelopmentActionListener(this, 0))

        iconProductionItem?.setOnClickListener(ProductionClickListener(this, 1))
        iconDevelopmentItem?.setOnClickListener(DevelopmentClickListener(this, 1))

        pushProductionItem?.setOnClickListener(ProductionActionListener(this, 1))
        pushBetaItem?.setOnClickListener(DevelopmentActionListener(this, 1))
        backButton?.setOnClickListener(ProductionClickListener(this, 2))

        customCmsEnvironmentEdit?.addTextChangedListener(CustomEndpointWatcher(this))
        cmsUsernameEdit?.addTextChangedListener(GamesEndpointWatcher(this))
        cmsPasswordEdit?.addTextChangedListener(HubEndpointWatcher(this))
        apiCustomEnvironmentEdit?.addTextChangedListener(ProxyEndpointWatcher(this))
    }

    /**
     * After any save has set changesMade, leaving is intercepted by a dialog: Close App runs
     * DatabaseResetListener, while Cancel only dismisses it and keeps the user on this screen.
     */
    override fun onBackPressed() {
        if (changesMade) {
            AlertDialog.Builder(this)
                .setTitle("Values changed")
                .setMessage("App must restart to enable changes. Please reopen.")
                .setPositiveButton("Close App", DatabaseResetListener(this))
                .setNegativeButton("Cancel", null)
                .show()
        } else {
            // With no saved changes, the default back behaviour runs.
            super.onBackPressed()
        }
    }

    /* Functions */
    fun updateCmsTicks(environmentType: ServerEnvironment.EnvironmentType?) {
        // All three ticks are hidden first so that after the call exactly one is visible, or none
        // for a null type; e.g. Custom shows only customCmsTick.
        customCmsTick?.visibility = View.GONE
        cmsProductionTick?.visibility = View.GONE
        cmsDevelopmentTick?.visibility = View.GONE
        when (environmentType) {
            EnvironmentType.Production -> cmsProductionTick?.visibility = View.VISIBLE
            EnvironmentType.Development -> cmsDevelopmentTick?.visibility = View.VISIBLE
            EnvironmentType.Custom -> customCmsTick?.visibility = View.VISIBLE
            else -> { /* Nothing */ }
        }
    }

    /**
     * The icon setting has no custom tick, so Custom or null leaves both of its ticks hidden.
     */
    fun updateIconTicks(environmentType: ServerEnvironment.EnvironmentType?) {
        iconDevelopmentTick?.visibility = View.GONE
        iconProductionTick?.visibility = View.GONE
        when (environmentType) {
            EnvironmentType.Production -> iconProductionTick?.visibility = View.VISIBLE
            EnvironmentType.Development -> iconDevelopmentTick?.visibility = View.VISIBLE
            else -> { /* Nothing */ }
        }
    }

    fun updateApiTicks(environmentType: ServerEnvironment.EnvironmentType?) {
        apiProductionTick?.visibility = View.GONE
        apiDevelopmentTick?.visibility = View.GONE
        customApiTick?.visibility = View.GONE
        when (environmentType) {
            EnvironmentType.Production -> apiProductionTick?.visibility = View.VISIBLE
            EnvironmentType.Development -> apiDevelopmentTick?.visibility = View.VISIBLE
            EnvironmentType.Custom -> customApiTick?.visibility = View.VISIBLE
            else -> { /* Nothing */ }
        }
    }

    /**
     * Push also has no custom tick, and Development is shown through the beta tick.
     */
    fun updatePushTicks(environmentType: ServerEnvironment.EnvironmentType?) {
        pushBetaTick?.visibility = View.GONE
        pushProductionTick?.visibility = View.GONE
        when (environmentType) {
            EnvironmentType.Production -> pushProductionTick?.visibility = View.VISIBLE
            EnvironmentType.Development -> pushBetaTick?.visibility = View.VISIBLE
            else -> { /* Nothing */ }
        }
    }

    /**
     * The mode is stored as its enum ordinal in string form, e.g. ordinal 2 saves "2", so the
     * meaning of stored values depends on the declaration order of EnvironmentType.
     */
    fun saveApiMode(environmentType: ServerEnvironment.EnvironmentType) {
        // Inside apply, apiKey resolves on environmentConfig, while this@TestingOptionsActivity
        // supplies the Context that PrefsHelper needs.
        environmentConfig?.apply {
            PrefsHelper.saveString(this@TestingOptionsActivity, apiKey, environmentType.ordinal.toString())
        }
        // The tick is moved and changesMade is set even when environmentConfig is null and nothing
        // was stored.
        updateApiTicks(environmentType)
        changesMade = true
    }

    /**
     * Same steps as saveApiMode, using pushKey and the push ticks.
     */
    fun savePushMode(environmentType: ServerEnvironment.EnvironmentType) {
        environmentConfig?.apply {
            PrefsHelper.saveString(this@TestingOptionsActivity, pushKey, environmentType.ordinal.toString())
        }
        updatePushTicks(environmentType)
        changesMade = true
    }

    /**
     * Same steps as saveApiMode, using iconKey and the icon ticks.
     */
    fun saveIconMode(environmentType: ServerEnvironment.EnvironmentType) {
        environmentConfig?.apply {
            PrefsHelper.saveString(this@TestingOptionsActivity, iconKey, environmentType.ordinal.toString())
        }
        updateIconTicks(environmentType)
        changesMade = true
    }

    /**
     * Same steps as saveApiMode, using cmsKey and the CMS ticks, including the custom one.
     */
    fun saveCmsMode(environmentType: ServerEnvironment.EnvironmentType) {
        environmentConfig?.apply {
            PrefsHelper.saveString(this@TestingOptionsActivity, cmsKey, environmentType.ordinal.toString())
        }
        updateCmsTicks(environmentType)
        changesMade = true
    }

    /* Companion */
    companion object {
        const val NO_VALUE = 0
    }
}
