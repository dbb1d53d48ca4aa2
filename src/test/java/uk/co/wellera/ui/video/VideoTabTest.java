package uk.co.wellera.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.plugins.RxJavaPlugins;
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import uk.co.wellera.ClubApplication;
import uk.co.wellera.MainActivity;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;
import uk.co.wellera.ui.singlesignon.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClubApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoTabTest {

    @Before
    public void setUp() throws Exception {
        // the video database an earlier test opened (and whose work may still run on it)
        ReflectionHelpers.setStaticField(FensatroDatabaseBase.class, "instance", null);
        StandInStart.start();
        // notifications allowed, so the TV tab opens without asking for them first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        StandInStart.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void theTvTabListsTheVideoSectionsAndASectionOpensItsCategory() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.navigation_tv).performClick();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SignInStandIn.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof VideoListFragment
                && ((VideoListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).adapter.getItemCount() > 0);
        RecyclerView list = ((VideoListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());

        // Each section of the stand-in's video feed with its released video, in the feed's order.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View video = ((ViewGroup) row.findViewById(R.id.recyclerview)).getChildAt(0);
            rows.add(((TextView) row.findViewById(R.id.lv_section)).getText() + ": "
                    + ((TextView) video.findViewById(R.id.content)).getText());
        }
        assertEquals(List.of("Goals: Derby goals", "Interviews: Press conference"), rows);

        // "View All" of a section opens its category's list.
        TextView all = list.getChildAt(0).findViewById(R.id.lv_title_);
        assertEquals("View All Goals", all.getText().toString());
        all.performClick();
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("goals", category.getStringExtra("video_category_id"));
        assertEquals("Goals", category.getStringExtra("video_category_name"));
    }
}
