package uk.co.wellera.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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

import app.content.ScoreboardTracker;
import app.fensatro.model.DatumUpdate;
import app.fensatro.model.LiveStreamsUpdate;
import io.reactivex.plugins.RxJavaPlugins;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.Metadata;
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import uk.co.wellera.ClubApplication;
import uk.co.wellera.MainActivity;
import uk.co.wellera.R;
import uk.co.wellera.StandInStart;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import app.session.AppManager;
import imageloading.PrefsHelper;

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

    /** The TV tab's list, laid out once both its sources (the live streams and the sections) are in. */
    private RecyclerView tvList() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.navigation_tv).performClick();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SignInStandIn.await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof VideoListFragment
                && ((VideoListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).adapter.getItemCount() > 0);
        RecyclerView list = ((VideoListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void theTvTabListsTheVideoSectionsAndASectionOpensItsCategory() throws Exception {
        RecyclerView list = tvList();
        // Each section of the stand-in's video feed with its released video, in the feed's order.
        List<String> rows = new ArrayList<>();
        View first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.recyclerview) == null) continue; // the live-stream card
            if (first == null) first = row;
            View video = ((ViewGroup) row.findViewById(R.id.recyclerview)).getChildAt(0);
            rows.add(((TextView) row.findViewById(R.id.lv_section)).getText() + ": "
                    + ((TextView) video.findViewById(R.id.content)).getText());
        }
        assertEquals(List.of("Goals: Derby goals", "Interviews: Press conference"), rows);

        // "View All" of a section opens its category's list.
        TextView all = first.findViewById(R.id.lv_title_);
        assertEquals("View All Goals", all.getText().toString());
        all.performClick();
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("goals", category.getStringExtra("video_category_id"));
        assertEquals("Goals", category.getStringExtra("video_category_name"));
    }

    @Test
    public void theLiveStreamCardPlaysTheLiveVideoForASignedInMember() throws Exception {
        // The tab builds its card from the tracker's first answer, which on a first visit may still be the empty
        // stored copy; the member comes back to the tab once the fetched streams are in.
        tvList();
        SignInStandIn.await(() -> !ScoreboardTracker.instance.favourites.isEmpty());
        RecyclerView list = tvList();
        AppManager.InstanceProvider.get(RuntimeEnvironment.getApplication()).loginWithEmail("member@club.test", "secret1");
        SignInStandIn.await(() -> "ok".equals(PrefsHelper.getString(RuntimeEnvironment.getApplication(), "logged_in")));
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.container_button_one) != null) card = list.getChildAt(i);
        }
        // stubs/data/livestreams.json's video stream, under its name and description
        assertEquals("Matchday live", ((TextView) card.findViewById(R.id.lv_title)).getText().toString());
        assertEquals("Live from Home Park", ((TextView) card.findViewById(R.id.lv_title_motto)).getText().toString());
        card.findViewById(R.id.container_button_one).performClick();
        Intent[] player = {null};
        SignInStandIn.await(() -> (player[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerCustomActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("0_live1", player[0].getStringExtra("entry_id"));
    }

    /**
     * The live-stream card heads the list whichever source answers first: here the tab reloads (as on a return to
     * it) while the main thread is busy, so the sections come in first and the live streams, delivered on it, last.
     */
    @Test
    public void theLiveStreamCardHeadsTheListWhicheverSourceAnswersFirst() throws Exception {
        VideoListFragment tv = FragmentManager.findFragment(tvList());
        SignInStandIn.await(() -> !ScoreboardTracker.instance.favourites.isEmpty());
        tv.adapter.items.clear();
        tv.onResume();
        Thread.sleep(2000);
        SignInStandIn.await(() -> tv.adapter.getItemCount() > 0);
        assertTrue(tv.adapter.items.get(0) instanceof DatumUpdate.FeedDatumUpdate);
    }

    /** A live-stream card's holder bound again: first to a replay without an entry id, then to a live stream. */
    @Test
    public void aReboundLiveStreamCardShowsItsLiveButtonAndAReplayWithoutEntryIdIsNotPlayed() throws Exception {
        RecyclerView list = tvList();
        LiveStreamsFeed replay = new LiveStreamsFeed();
        replay.setMetadata(new Metadata());
        LiveStreamsFeed live = new LiveStreamsFeed();
        live.setMetadata(new Metadata());
        live.getMetadata().setEntryId("0_live1");
        ArrayList<DatumUpdate> items = new ArrayList<>(List.of(
                new DatumUpdate.FeedDatumUpdate(new LiveStreamsUpdate.LiveStreamsListUpdate(new ArrayList<>(), new ArrayList<>(List.of(replay)))),
                new DatumUpdate.FeedDatumUpdate(new LiveStreamsUpdate.LiveStreamsListUpdate(new ArrayList<>(List.of(live)), new ArrayList<>()))));
        VideoAdapter adapter = new VideoAdapter(list.getContext(), items, 0, null);
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, 27);
        adapter.bindViewHolder(card, 0);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.container_button_two).getVisibility());
        card.itemView.findViewById(R.id.container_button_one).performClick();
        adapter.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.container_button_two).getVisibility());
    }
}
