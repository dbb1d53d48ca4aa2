package uk.co.wellera.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uk.co.wellera.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Test
    public void promptAsksForThePermissionAndClosesOnTheAnswer() {
        NotificationPromptActivity prompt = Robolectric.buildActivity(NotificationPromptActivity.class).setup().get();
        prompt.findViewById(R.id.allow_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void notGrantedScreenOpensTheAppsNotificationSettings() {
        NotificationsNotGrantedActivity screen =
                Robolectric.buildActivity(NotificationsNotGrantedActivity.class).setup().get();
        screen.findViewById(R.id.open_settings_button).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(screen.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(screen.isFinishing());
    }
}
