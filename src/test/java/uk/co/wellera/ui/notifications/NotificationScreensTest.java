/*
 * Drives the notification permission prompt, the screen shown when permission is not granted, and
 * the notification board, all under Robolectric. The prompt test builds a new prompt for each
 * answer through answerPrompt, which grants the permission in the shadow application only for the
 * granted case and then reads the screen the prompt started. The board test signs a fan in against
 * SignInStandIn, with push settings read and the device registered, and waits for the server to
 * hold the fan's preferences. It then turns news off and pauses the board, and waits until the
 * server's preferences and device record both show only tickets.
 */
package uk.co.wellera.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.config2.PushManager;
import app.session.AppManager;
import com.google.gson.JsonObject;
import config.AppConfig;
import deviceinfo.DeviceInfo;
import imageloading.PrefsHelper;
import org.robolectric.android.controller.ActivityController;
import pushnotifications.PushRegistrar;
import storage.TokenStorage;
import uk.co.wellera.R;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import uk.co.zenvetor.club_widgets.NotificationButton;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    @Test
    public void promptsAnswerOpensTheNotGrantedScreenWhenDeniedAndTheBoardWhenGranted() {
        // getBooleanExtra falls back to true here, so assertFalse passes only when the prompt put
        // fade_in explicitly as false.
        Intent denied = answerPrompt(PackageManager.PERMISSION_DENIED);
        assertEquals(NotificationsNotGrantedActivity.class.getName(), denied.getComponent().getClassName());
        assertFalse(denied.getBooleanExtra("fade_in", true));

        // A second, separate prompt; its permission is granted only inside answerPrompt, just
        // before its callback.
        Intent granted = answerPrompt(PackageManager.PERMISSION_GRANTED);
        assertEquals(NotificationBoardActivity.class.getName(), granted.getComponent().getClassName());
        assertFalse(granted.getBooleanExtra("fade_in", true));
    }

    /** Taps Allow on a new prompt, answers the permission request with grant and returns the screen it opened. */
    private static Intent answerPrompt(int grant) {
        NotificationPromptActivity prompt = Robolectric.buildActivity(NotificationPromptActivity.class).setup().get();
        prompt.findViewById(R.id.allow_button).performClick();
        // The shadow records the request the Allow tap made, and its request code and permissions
        // are passed back unchanged so the prompt sees an answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application before the callback keeps the app's permission
            // state in line with the result passed next; the denied case leaves it ungranted.
            shadowOf(prompt.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
        // The prompt has to finish after either answer, not stay under the screen it opens.
        assertTrue(prompt.isFinishing());
        // If the prompt started nothing this is null, and the caller's getComponent() fails with a
        // NullPointerException rather than an assertion.
        return shadowOf(prompt).getNextStartedActivity();
    }

    @Test
    public void notGrantedScreenOpensTheAppsNotificationSettings() {
        NotificationsNotGrantedActivity screen =
                Robolectric.buildActivity(NotificationsNotGrantedActivity.class).setup().get();
        screen.findViewById(R.id.open_settings_button).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent must name this app's package, or the system screen would not open on
        // its notification settings.
        assertEquals(screen.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boardSavesTheTopicTogglesAndSyncsThemForTheSignedInFanOnPause() throws Exception {
        SignInStandIn standIn = new SignInStandIn();
        try {
            standIn.account("fan@club.test", "secret1");
            // the push server is the stand-in, and the device is registered with its token, as at start
            PrefsHelper.saveString(standIn.context, AppConfig.instance.getPushKey(), "2");
            AppConfig.instance.readSettings(standIn.context);
            // Both push singletons are cleared after readSettings, so an instance built before the
            // push settings changed is not reused.
            push.PushRegistrar.instance = null;
            push.PushManager.instance = null;
            PushManager.INSTANCE.setPushToken("plym");
            PushManager.INSTANCE.setPushConfig(new PushRegistrar(standIn.context));
            // Order matters: the token is stored before registerCurrentDevice runs on the next
            // line.
            new TokenStorage(standIn.context, 3).saveToken("fcm-1");
            PushManager.INSTANCE.getPushConfig().getSettingsStore().registerCurrentDevice();
            // Both topics start on, so after news is turned off only tickets should remain, which
            // the expected JSON checks.
            PrefsHelper.setNotificationSetting(standIn.context, "nots_news", true);
            PrefsHelper.setNotificationSetting(standIn.context, "nots_tickets", true);
            AppManager.InstanceProvider.get(standIn.context).loginWithEmail("fan@club.test", "secret1");
            // Waits for the sign-in's own preferences submit to reach the server; the later check
            // at the pause reads this record and would fail on null without it.
            SignInStandIn.await(() -> standIn.server.store.preferencesOf("fan@club.test") != null);

            ActivityController<NotificationBoardActivity> board = Robolectric.buildActivity(NotificationBoardActivity.class).setup();
            NotificationButton news = board.get().findViewById(R.id.wba_nots_news);
            // One tap on the button's first child flips nots_news from true to false in the stored
            // settings.
            news.getChildAt(0).performClick();
            assertFalse(PrefsHelper.getNotificationSetting(standIn.context, "nots_news"));

            // A submit within 5 s of the last one is skipped; the sign-in's was the last.
            app.content.AppCache.instance.clearCheckTime("submitNotificationPreferences");
            // Pausing the board is what sends the toggles; the test waits on the server's stored
            // state, not on a callback.
            board.pause();
            SignInStandIn.await(() -> !standIn.server.store.preferencesOf("fan@club.test").toString().contains("news"));
            assertEquals("{\"preferences\":[{\"group\":\"app\",\"values\":[\"tickets\"]}]}",
                    standIn.server.store.preferencesOf("fan@club.test").toString());
            // the push server's record of the device has the topics and the fan's SSO id
            Callable<JsonObject> device = () -> standIn.server.store.devices.get(DeviceInfo.getDeviceId(standIn.context));
            // The device record is re-read on every poll through the callable, since the push
            // update lands apart from the preferences submit.
            SignInStandIn.await(() -> device.call().get("tags").toString().equals("[\"tickets\"]"));
            // The device's ssoId must equal the user_id the sign-in saved locally.
            assertEquals(PrefsHelper.getString(standIn.context, "user_id"), device.call().get("ssoId").getAsString());
        } finally {
            PushManager.INSTANCE.setPushConfig(null);
            standIn.stop();
        }
    }
}
