/*
 * Drives AppServices against a local StandInServer on a random port. The app's stored settings are
 * pointed at that port before AppConfig reads them. Shared singletons are cleared so AppServices
 * is built on this test's application. A signed-in account's token is pushed into the token store.
 * Video access requests then answer through AuthPresenter.LoginCallback. Answers arrive
 * asynchronously, so answer() idles the main looper until the callback has recorded an access
 * token or an error code.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed3.NewsSingleton;
import app.session.AppManager;
import config.AppConfig;
import imageloading.PrefsHelper;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import stubs.server.StandInServer;
import videofeed.AppServices;

@RunWith(RobolectricTestRunner.class)
public class VideoAccessTest {

    private StandInServer server;
    private AppServices services;
    /**
     * Callback results in arrival order: access tokens as received, errors as "error " followed by
     * the code.
     */
    private final List<String> answers = new ArrayList<>();
    private final AuthPresenter.LoginCallback callback = new AuthPresenter.LoginCallback() {
        @Override public void onError(int error) { answers.add("error " + error); }
        @Override public void onSuccess(String accessToken) { answers.add(accessToken); }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(context, AppConfig.instance.getApiKey(), "2");
        // The port is only known once the server has started, so this line has to follow
        // server.start().
        PrefsHelper.saveString(context, AppConfig.instance.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        AppConfig.instance.readSettings(context);
        // Shared instances left by earlier tests hold those tests' application.
        AppManager.instance = null;
        NewsSingleton.instance = null;
        services = new AppServices(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An account on the identity stand-in with these roles, signed in: its access token. */
    private String signedIn(String email, String... roles) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", "pw");
        JsonArray list = new JsonArray();
        for (String role : roles) list.add(role);
        user.add("roles", list);
        // Registration and the password-grant login call the server's store directly, in process.
        // The token is taken from the access_token field of the login result.
        server.store.register(user);
        JsonObject login = new JsonObject();
        login.addProperty("grant_type", "password");
        login.addProperty("username", email);
        login.addProperty("password", "pw");
        return server.store.token(login, null).getAsJsonObject().get("access_token").getAsString();
    }

    private String answer() throws InterruptedException {
        // Waits at most 200 rounds of idling the main looper plus 50 ms, about 10 seconds, and
        // returns null if nothing arrived. Otherwise it removes the oldest answer, so the next
        // call sees the one after it.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return answers.isEmpty() ? null : answers.remove(0);
    }

    @Test
    public void theSignedInUsersVideoTokenGetsASessionKeyOrAPlaybackSession() throws Exception {
        String token = signedIn("fan@club.test", "season-pass");
        // The identity token is stored as the user's video token, with both expiry times set in
        // the future.
        AuthToken stored = new AuthToken();
        stored.setUsername("fan@club.test");
        stored.setAccess_token_streamamg(token);
        stored.setAccessTokenExpiresUtc(Instant.now().plusSeconds(3600).toString());
        stored.setRefreshTokenExpiresUtc(Instant.now().plusSeconds(86400).toString());
        // The token reaches the store by publishing on its subject, not through a sign-in flow.
        services.getTokenStore().getSsoToken().getTokenSubject().onNext(stored);

        // Licence 4 asks for a session key with the token; any other licence for the entry's
        // playback session, which the user's season pass opens.
        services.requestAccessToken(4, "v1", callback);
        // The expected key is "ks-" followed by the hex of token.hashCode(), computed here the
        // same way.
        assertEquals("ks-" + Integer.toHexString(token.hashCode()), answer());
        services.requestAccessToken(12, "v1", callback);
        String playback = answer();
        // The answer doubles as the failure message. It must be a session key, yet differ from the
        // licence-4 key derived from the token.
        assertTrue(playback, playback.startsWith("ks-") && !playback.equals("ks-" + Integer.toHexString(token.hashCode())));
    }

    @Test
    public void refusedSessionsReachTheCallbackAsTheirCodes() throws Exception {
        // 0 without a valid sign-in, 1 without any subscription, 2 when no role opens the entry.
        services.requestSession("not-a-token", "v1", callback);
        assertEquals("error 0", answer());
        services.requestSession(signedIn("free@club.test"), "v1", callback);
        assertEquals("error 1", answer());
        services.requestSession(signedIn("other@club.test", "away-pass"), "v1", callback);
        assertEquals("error 2", answer());
    }
}
