package uk.co.wellera.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.content.ProfileRolesRepository;
import app.feed3.FensaTroApp;
import app.feed3.NewsSingleton;
import app.session.AppManager;
import imageloading.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase;
import uk.co.wellera.R;
import uk.co.wellera.ui.singlesignon.SignInStandIn;
import videofeed.DataServices;

@RunWith(RobolectricTestRunner.class)
public class VideoEntitlementTest {
    private SignInStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new SignInStandIn();
        // Shared instances left by earlier tests hold those tests' application and server.
        FensaTroApp.Companion.setInstance(null);
        DataServices.instance = null;
        NewsSingleton.instance = null;
        ProfileRolesRepository.Companion.setInstance(null);
        ReflectionHelpers.setStaticField(FensatroDatabaseBase.class, "instance", null);
        // A fan whose subscription holds the season pass, signed in.
        JsonObject fan = new JsonObject();
        fan.addProperty("email", "fan@club.test");
        fan.addProperty("password", "secret1");
        JsonArray roles = new JsonArray();
        roles.add("season-pass");
        fan.add("roles", roles);
        standIn.server.store.register(fan);
    }

    private void signIn(String email) throws Exception {
        AppManager.InstanceProvider.get(standIn.context).loginWithEmail(email, "secret1");
        SignInStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));
    }

    @After
    public void tearDown() {
        standIn.stop();
        RxJavaPlugins.reset();
    }

    /** The first video row of a category's screen, once listed. */
    private View firstVideo(String id, String name) throws Exception {
        Intent intent = new Intent(standIn.context, VideoCategoryActivity.class)
                .putExtra("video_category_id", id).putExtra("video_category_name", name);
        VideoCategoryActivity screen = Robolectric.buildActivity(VideoCategoryActivity.class, intent).setup().get();
        VideoCategoryFragment list = (VideoCategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        SignInStandIn.await(() -> list.adapter.getItemCount() > 0);
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        return list.recyclerView.getChildAt(0);
    }

    @Test
    public void anEntitledVideoOpensThePlayerAndOneOutsideTheSubscriptionShowsWhy() throws Exception {
        signIn("fan@club.test");
        // v1 needs the season pass: its playback session opens the player on the entry.
        firstVideo("goals", "Goals").performClick();
        Intent[] player = {null};
        SignInStandIn.await(() -> (player[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerCustomActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("v1", player[0].getStringExtra("entry_id"));
        assertTrue(player[0].getStringExtra("k-session").startsWith("ks-"));

        // v3 needs a premium role the fan lacks: the stand-in refuses its session (status 2).
        firstVideo("interviews", "Interviews").performClick();
        SignInStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog error = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(standIn.context.getString(R.string.tv_error_not_sufficient_entitlements_title), error.getTitle().toString());
        assertEquals(standIn.context.getString(R.string.tv_error_not_sufficient_entitlements_message), error.getMessage().toString());
    }

    @Test
    public void aRoleTheClubConfigurationMapsToTheEntitlementOpensTheVideo() throws Exception {
        // member@club.test (stubs/data/users.json) holds premium_member, which the
        // metaconfiguration maps to the premium entitlement v3 needs.
        signIn("member@club.test");
        View video = firstVideo("interviews", "Interviews");
        // the fan's profile roles and the configuration's role map, which the video's check reads
        SignInStandIn.await(() -> {
            ProfileRolesRepository roles = ProfileRolesRepository.Companion.getInstance();
            return roles != null && roles.getFeed() != null && roles.getRolesCache().containsKey("premium");
        });
        video.performClick();
        Intent[] player = {null};
        SignInStandIn.await(() -> (player[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerCustomActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("v3", player[0].getStringExtra("entry_id"));
    }

    /** The premium video v3's row, once the app holds the signed-in fan's profile, which its check reads. */
    private View premiumVideoFor(String email) throws Exception {
        View video = firstVideo("interviews", "Interviews");
        SignInStandIn.await(() -> {
            ProfileRolesRepository roles = ProfileRolesRepository.Companion.getInstance();
            return roles != null && roles.getFeed() != null && email.equals(roles.getFeed().getEmail());
        });
        return video;
    }

    @Test
    public void fansSignedInOneAfterTheOtherEachGetTheirOwnAnswerForThePremiumVideo() throws Exception {
        signIn("member@club.test");
        premiumVideoFor("member@club.test").performClick();
        Intent[] player = {null};
        SignInStandIn.await(() -> (player[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("v3", player[0].getStringExtra("entry_id"));

        // the member signs out and the season-pass fan signs in: v3 is not included for them, and the member's
        // request is not replayed with the fan's token
        AppManager.InstanceProvider.get(standIn.context).logout();
        signIn("fan@club.test");
        premiumVideoFor("fan@club.test").performClick();
        SignInStandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(standIn.context.getString(R.string.tv_error_not_sufficient_entitlements_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
