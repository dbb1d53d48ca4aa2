package ssocontract

import android.content.Intent

/**
 * Activity events the SSO manager must see: provider sign-in results and the end of the screen.
 */
interface SsoActivityCallbacks {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDestroy()
}
