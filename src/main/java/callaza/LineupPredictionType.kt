package callaza

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import uk.co.wellera.ui.notifications.NotificationBoardActivity
import uk.co.wellera.ui.notifications.NotificationPromptActivity

/**
 * The notifications entry of the My Club and settings screens.
 */
object LineupPredictionType {

    /**
     * Where posting notifications still needs the user's permission (Android 13 and later), the prompt screen asks
     * for it; otherwise the notification topics screen opens.
     */
    @JvmStatic
    fun requestPushPermission(activity: Activity) {
        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        val target = if (needsPermission) NotificationPromptActivity::class.java else NotificationBoardActivity::class.java
        activity.startActivity(Intent(activity, target))
    }
}
