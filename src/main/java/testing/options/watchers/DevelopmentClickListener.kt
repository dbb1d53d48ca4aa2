/*
 * Click handler that stores the Development server environment on the testing options screen. An
 * option of 0 sets the CMS mode, and any other value sets the icon mode.
 */
package testing.options.watchers

import android.view.View
import environment.ServerEnvironment
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

class DevelopmentClickListener(private val activity: TestingOptionsActivity, private val option: Int) : View.OnClickListener {
    companion object {
        val NO_VALUE = 0
        val CMS: Int = NO_VALUE
    }

    override fun onClick(v: View?) {
        when(option) {
            CMS -> activity.saveCmsMode(ServerEnvironment.EnvironmentType.Development)
            else -> activity.saveIconMode(ServerEnvironment.EnvironmentType.Development)
        }
    }
}
