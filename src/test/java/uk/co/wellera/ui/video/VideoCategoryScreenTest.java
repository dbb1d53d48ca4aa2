package uk.co.wellera.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed3.FensaTroApp;
import app.feed3.NewsSingleton;
import app.session.AppManager;
import config.AppConfig;
import imageloading.PrefsHelper;
import stubs.server.StandInServer;
import uk.co.wellera.R;
import uk.co.wellera.ui.singlesignon.LoginActivity;
import videofeed.DataServices;

@RunWith(RobolectricTestRunner.class)
public class VideoCategoryScreenTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; port() reads it back below to build the base
        // URL.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(context, AppConfig.instance.getApiKey(), "2");
        PrefsHelper.saveString(context, AppConfig.instance.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        AppConfig.instance.readSettings(context);
        // Shared instances left by earlier tests hold those tests' application and server.
        FensaTroApp.Companion.setInstance(null);
        DataServices.instance = null;
        AppManager.instance = null;
        NewsSingleton.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCategoryListsItsReleasedVideosAndPlayingOneSignedOutAsksForSignIn() throws Exception {
        // The id picks the category to list, and the name is what the action bar title is checked
        // against.
        Intent intent = new Intent(context, VideoCategoryActivity.class)
                .putExtra("video_category_id", "goals").putExtra("video_category_name", "Goals");
        VideoCategoryActivity screen = Robolectric.buildActivity(VideoCategoryActivity.class, intent).setup().get();
        VideoCategoryFragment list = (VideoCategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits up to 200 rounds of idling the main looper and sleeping 50 ms, about ten seconds,
        // and stops as soon as the adapter holds a row.
        for (int i = 0; i < 200 && list.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Goals", screen.getSupportActionBar().getTitle());
        // The video section's "goals" category holds a released and an unreleased video.
        assertEquals(1, list.adapter.getItemCount());
        // Measuring and laying out the list makes it create its row views; until then
        // getChildAt(0) has no row to return.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        android.view.View row = list.recyclerView.getChildAt(0);
        assertEquals("Derby goals", ((TextView) row.findViewById(R.id.content)).getText().toString());

        // Signed out, the entry's playback session is refused, which opens the sign-in screen.
        row.performClick();
        Intent started = null;
        // Uses the same bounded wait for the next started activity; if none starts, started stays
        // null and the final check fails.
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
