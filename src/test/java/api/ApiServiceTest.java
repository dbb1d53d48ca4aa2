/*
 * Robolectric tests that point the app's clients at a local StandInServer serving files under
 * stubs/data and read responses through them. setUp starts the server, saves its address into the
 * preferences AppConfig reads, then reloads the settings. Each test builds a client and blocks on
 * its Observables.
 */
package api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiclient.ApiProvider;
import app.auth.AuthApi;
import app.login.ClubServiceFactory;
import config.AppConfig;
import imageloading.PrefsHelper;
import net.ellazo.ClientFactory;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which is read back with port() to build the
        // base address.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveString(context, AppConfig.instance.getApiKey(), "2");
        PrefsHelper.saveString(context, AppConfig.instance.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        // Called after both values are saved, so the clients built in the tests use the local
        // address.
        AppConfig.instance.readSettings(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sportsDataClientReadsStatsAndLeagueTable() {
        ApiService api = (ApiService) new ApiProvider(context).createService(null);
        // blockingFirst waits for the first response, so a failed request throws and fails the
        // test.
        assertEquals("m3", api.getStats("key", "m3", "no").blockingFirst().getId());
        assertEquals("league-1", api.fetchLeague("key", "league-1", "").blockingFirst().getId());
    }

    /**
     * Registers a user with the given JSON roles in the server's store, then signs in with the
     * password grant and returns the access token.
     */
    private String signIn(String email, String roles) {
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", "pw");
        user.add("roles", com.google.gson.JsonParser.parseString(roles));
        server.store.register(user);
        AuthApi auth = new ClubServiceFactory().createService(null);
        java.util.HashMap<String, String> body = new java.util.HashMap<>();
        body.put("grant_type", "password");
        body.put("username", email);
        body.put("password", "pw");
        AuthToken token = auth.requestToken(body).blockingFirst();
        return token.getAccessToken();
    }

    @Test
    public void videoClientReadsSectionSearchAndSessions() {
        StreamAmgRequest video = (StreamAmgRequest) new ClientFactory(context).createService(null);
        assertEquals("highlights", video.getVideoSectionFeed("t", "c", "k", "highlights").blockingFirst().getId());
        assertEquals(1, video.searchVideo("c", "k", "t", "HIGHLIGHTS").blockingFirst().getItemData().size());
        String entitled = signIn("holder@club.test", "[\"season-pass\"]");
        String other = signIn("other@club.test", "[\"academy\"]");
        // Same entry, different roles: the season-pass user gets status -1 and the academy user
        // gets 2.
        assertEquals(Integer.valueOf(-1), video.requestWithAuth("Bearer " + entitled, "v1").blockingFirst().status);
        // Roles that don't carry the entry's entitlement: "not sufficient entitlements".
        assertEquals(Integer.valueOf(2), video.requestWithAuth("Bearer " + other, "v1").blockingFirst().status);
    }
}
