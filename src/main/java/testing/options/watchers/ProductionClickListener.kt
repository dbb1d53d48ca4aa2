/*
 * Click handler that stores the Production server environment on the testing options screen.
 * Option 0 sets the CMS mode, option 1 sets the icon mode, and any other value acts as a back
 * press.
 */
package testing.options.watchers

import android.view.View
import environment.ServerEnvironment
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

class ProductionClickListener(private val activity: TestingOptionsActivity, private val option: Int) : View.OnClickListener {
    companion object {
        val NO_VALUE = 0
        val CMS: Int = NO_VALUE
        val ICON_CMS: Int = NO_VALUE + 1
    }
    override fun onClick(v: View?) {
        when(option) {
            CMS -> activity.saveCmsMode(ServerEnvironment.EnvironmentType.Production)
            ICON_CMS -> activity.saveIconMode(ServerEnvironment.EnvironmentType.Production)
            else -> activity.onBackPressed()
        }
    }
}
