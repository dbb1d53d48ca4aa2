package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed3.AndroidPlatformConfig;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    private StandInServer server;
    private Context context;
    private AndroidPlatformConfig repository;
    private final PublishSubject<String> status = PublishSubject.create();

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed here; the URL below uses the port that server.port() reports.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        context = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.instance;
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getApiCustomKey(), url);
        config.readSettings(context);
        // This is the one account the login helper uses; "secret1" is the password that succeeds.
        HashMap<String, String> user = new HashMap<>();
        user.put("email", "fan@club.test");
        user.put("password", "secret1");
        server.store.register(new com.google.gson.Gson().toJsonTree(user).getAsJsonObject());
        repository = new AndroidPlatformConfig(context);
        // The SSO database outlives a test: start without the rows of earlier ones.
        Completable.fromAction(() -> repository.getDatabase().clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @After
    public void tearDown() {
        try {
            // The null check covers a setUp that failed before the server was built, and the
            // finally block resets the Rx plugins even if stopping throws.
            if (server != null) server.stop();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // The body PasswordLoginFunction sends for the Fensatro provider.
    private AuthToken login(String password) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("client_id", repository.getClientId());
        body.put("username", "fan@club.test");
        body.put("password", password);
        body.put("grant_type", "password");
        // Errors from the call are also published on the shared status subject, because the
        // handler is given that subject.
        return repository.fetchAuthToken(body, new NetworkErrorHandler(status, null)).blockingFirst();
    }

    @Test
    public void emailLoginStoresTokenAndUserIdAndWrongPasswordPublishesTheError() {
        // The observer subscribes before any login because a PublishSubject passes on only the
        // values sent after subscription.
        TestObserver<String> statuses = status.test();
        AuthToken token = login("secret1");
        assertEquals("fan@club.test", PrefsHelper.get(context, "user_id"));
        // The stored row is keyed by the e-mail and read on the io scheduler, not on the test
        // thread.
        AuthToken stored = repository.getDatabase().sso_dao().getAuthToken("fan@club.test").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(token.getAccessToken(), stored.getAccessToken());
        // NetworkErrorHandler publishes the refusal's error from a peeked copy of its body; the call
        // itself fails with the refusal, which LoginViewModel.handleAuthError reports as a failed login.
        try {
            login("wrong");
            // This line runs only if the refused login emits a token instead of throwing.
            throw new AssertionError("wrong password accepted");
        } catch (retrofit2.HttpException e) {
            assertEquals(401, e.code());
        }
        // assertValue also checks that there is exactly one value, so the successful login must
        // have published nothing.
        statuses.assertValue("invalid_grant");
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndStored() {
        AuthToken old = login("secret1");
        // An hour later: the stored access token has expired, its refresh token has not.
        old.setAccessTokenExpiresUtc("2000-01-01T00:00:00Z");
        // The expired copy replaces the stored row, so TokenStore starts from a token that needs
        // refreshing.
        Completable.fromAction(() -> repository.getDatabase().sso_dao().insert_updateAuthToken(old))
                .subscribeOn(Schedulers.io()).blockingAwait();
        TokenStore store = new TokenStore(context, status, repository);
        // its status handler subscribes on a computation thread
        SsoStandIn.settle();
        // The timeout makes a stream that never emits fail after 10 s instead of hanging the test.
        AuthToken fresh = store.loadStoredToken().timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertNotEquals(old.getAccessToken(), fresh.getAccessToken());
        assertEquals(fresh.getAccessToken(),
                repository.getDatabase().sso_dao().getAuthToken("fan@club.test").subscribeOn(Schedulers.io()).blockingGet().getAccessToken());
        assertTrue(server.store.userOf(fresh.getAccessToken()) != null);
    }
}
