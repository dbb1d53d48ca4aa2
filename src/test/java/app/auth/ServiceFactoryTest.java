/*
 * Plain JUnit tests of the sign-in API against a local StandInServer. setUp registers one user.
 * The tests then log in with the password grant, renew the session with the refresh token and read
 * the profile. They also check that a wrong password and a reused refresh token are both refused
 * with 401.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import retrofit2.HttpException;
import stubs.server.StandInServer;

public class ServiceFactoryTest {

    private StandInServer server;
    private AuthApi api;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        // Port 0 lets the server choose a free port, and the client's base address is built from
        // it.
        api = new ServiceFactory("http://127.0.0.1:" + server.port() + "/").createService(null);
        HashMap<String, String> user = new HashMap<>();
        user.put("email", "fan@club.test");
        user.put("password", "secret1");
        user.put("given_name", "Ann");
        server.store.register(new com.google.gson.Gson().toJsonTree(user).getAsJsonObject());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a password-grant form for the registered user.
     */
    private static HashMap<String, String> login(String password) {
        HashMap<String, String> body = new HashMap<>();
        body.put("grant_type", "password");
        body.put("username", "fan@club.test");
        body.put("password", password);
        return body;
    }

    @Test
    public void logsInRefreshesAndReadsUserInfo() {
        AuthToken token = api.requestToken(login("secret1")).blockingFirst();
        HashMap<String, String> refresh = new HashMap<>();
        refresh.put("grant_type", "refresh_token");
        refresh.put("refresh_token", token.getRefreshToken());
        AuthToken renewed = api.refreshToken(refresh).blockingFirst();
        assertNotEquals(token.getAccessToken(), renewed.getAccessToken());
        assertEquals("Ann", api.getUserInfo("Bearer " + renewed.getAccessToken()).blockingFirst().getGivenName());
    }

    @Test
    public void wrongPasswordAndUsedRefreshTokenAreRefused() {
        try {
            api.requestToken(login("wrong")).blockingFirst();
            // AssertionError is not an HttpException, so it escapes the catch and fails the test
            // if the login succeeds.
            throw new AssertionError("wrong password accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        AuthToken token = api.requestToken(login("secret1")).blockingFirst();
        HashMap<String, String> refresh = new HashMap<>();
        refresh.put("grant_type", "refresh_token");
        refresh.put("refresh_token", token.getRefreshToken());
        // The first refresh succeeds; reusing the same refresh token must then be refused.
        api.refreshToken(refresh).blockingFirst();
        try {
            api.refreshToken(refresh).blockingFirst();
            throw new AssertionError("refresh token used twice");
        } catch (HttpException e) {
            assertTrue(e.code() == 401);
        }
    }
}
