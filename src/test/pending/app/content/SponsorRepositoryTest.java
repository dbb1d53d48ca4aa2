package app.content;

import static org.junit.Assert.assertEquals;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import app.feed3.ConfigHolder;
import app.feed3.FensaTroManager;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import stubs.server.StandInServer;

/** The club's sponsors come from the CMS, secondary sponsors after the others. */
@RunWith(RobolectricTestRunner.class)
public class SponsorRepositoryTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        PrefsHelper.saveString(context, AppConfig.instance.getCmsKey(), "2");
        PrefsHelper.saveString(context, AppConfig.instance.getCmsCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        AppConfig.instance.readSettings(context);
        ConfigHolder.instance = null;
        FensaTroManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sponsorsAreLoadedSecondaryLast() throws Exception {
        TestObserver<List<Sponsor>> sponsors = new SponsorRepository(context).loadSponsors().test();
        for (int i = 0; i < 100 && sponsors.valueCount() == 0; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Principal", sponsors.values().get(0).get(0).getFieldCcSponsorLevel().getName());
        assertEquals("Secondary", sponsors.values().get(0).get(1).getFieldCcSponsorLevel().getName());
    }
}
