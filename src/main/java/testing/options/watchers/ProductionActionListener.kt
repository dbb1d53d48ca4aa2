/*
 * Click handler that stores the Production server environment on the testing options screen. An
 * option of 0 sets the API mode, and any other value sets the push mode.
 */
package testing.options.watchers

import android.view.View
import environment.ServerEnvironment
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

class ProductionActionListener(private val activity: TestingOptionsActivity, private val option: Int) : View.OnClickListener {
    companion object {
        val NO_VALUE = 0
        val API: Int = NO_VALUE
    }

    override fun onClick(v: View?) {
        when(option) {
            API -> activity.saveApiMode(ServerEnvironment.EnvironmentType.Production)
            else -> activity.savePushMode(ServerEnvironment.EnvironmentType.Production)
        }
    }
}
