package othermedia.android.clubcastbase.ui.testingOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;
import data.api.EnvironmentApiClient;
import environment.ServerEnvironment.EnvironmentType;
import uk.co.wellera.ClubApplication;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestingOptionsActivityTest {

    @After
    public void tearDown() {
        StandInStart.stop();
    }

    @Test
    public void switchesTheServerEnvironmentsAndTheNextStartUsesThem() throws Exception {
        StandInStart.start();
        TestingOptionsActivity screen = Robolectric.buildActivity(TestingOptionsActivity.class).setup().get();
        // this start runs on the stand-in: Custom CMS and API
        assertEquals(View.VISIBLE, screen.findViewById(R.id.api_custom_tick).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cms_custom_tick).getVisibility());

        screen.findViewById(R.id.cms_development_item).performClick();
        screen.findViewById(R.id.push_production_item).performClick();
        screen.findViewById(R.id.icon_development_item).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cms_development_tick).getVisibility());
        // Choosing Development hides the Custom tick in the CMS section.
        assertEquals(View.GONE, screen.findViewById(R.id.cms_custom_tick).getVisibility());
        // a new custom API host selects the Custom API environment
        String host = "http://127.0.0.1:9/";
        ((EditText) screen.findViewById(R.id.api_custom_environment_edit)).setText(host);
        // Only the text is set, with no click, yet the Custom API tick shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.api_custom_tick).getVisibility());

        // leaving asks for a restart
        screen.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ClubApplication next = StandInStart.restart();
        AppConfig config = AppConfig.instance;
        // The next application's environment must be the same AppConfig singleton that holds the
        // saved modes.
        assertEquals(config, next.getEnvironment());
        assertEquals(EnvironmentType.Development, config.getCmsMode());
        assertEquals(EnvironmentType.Production, config.getPushMode());
        assertEquals(EnvironmentType.Development, config.getIconMode());
        assertEquals(EnvironmentType.Custom, config.getApiMode());
        // CMS and icons resolve to their development URLs. The API client's base URL is exactly
        // the host that was typed.
        assertEquals(config.getCmsDevelopmentUrl(), config.getCmsUrl());
        assertEquals(config.getIconDevelopmentUrl(), next.getIconsUrl());
        assertEquals(host, new EnvironmentApiClient(next).baseUrl);
    }
}
