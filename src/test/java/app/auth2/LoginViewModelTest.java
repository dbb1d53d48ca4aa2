package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed3.AndroidPlatformConfig;
import app.session2.AuthToken2;
import com.google.gson.JsonObject;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import stubs.server.StandInServer;

/** The provider exchanges and the profile calls the SSO manager makes, one step below it. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private AndroidPlatformConfig repository;
    private final PublishSubject<String> status = PublishSubject.create();
    private final PublishSubject<String> messages = PublishSubject.create();
    private LoginViewModel login;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        AppConfig config = AppConfig.instance;
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getApiCustomKey(), "http://127.0.0.1:" + server.port() + "/");
        config.readSettings(context);
        repository = new AndroidPlatformConfig(context);
        login = new LoginViewModel(context, status, messages, repository, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AuthToken stored(String email) {
        return repository.getDatabase().sso_dao().getAuthToken(email).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void googleAndFacebookTokensAreExchangedAndStoredLikeAnEmailLogin() {
        TestObserver<String> statuses = status.test();
        status.subscribe(new AuthStatusHandler2(login)::invoke);
        TestObserver<String> shown = messages.test();
        // What the Google SDK hands over after its own screen: the ID token and an access token.
        login.setSignInState(new GoogleSignInHelper(context, "web-client-1"));
        AuthToken google = new GoogleExchangeRequest(login).invoke(new AuthToken2("google-id-token", "google-access-token-1"))
                .doOnNext(new TokenResultHandler(login)::invoke).blockingFirst();
        assertEquals("googlefan@club.test", PrefsHelper.getString(context, "user_id"));
        assertEquals("googlefan@club.test", server.store.userOf(stored("googlefan@club.test").getAccessToken()));
        assertEquals(google.getAccessToken(), stored("googlefan@club.test").getAccessToken());
        // What the Facebook SDK's token tracker hands over.
        new FacebookExchangeRequest(login).invoke("fb-access-token-1").doOnNext(new FacebookTokenSaver(login)::invoke).blockingFirst();
        assertEquals("fbfan@club.test", server.store.userOf(stored("fbfan@club.test").getAccessToken()));
        statuses.assertValues("onSuccessAuthTokenRequest", "onSuccessAuthTokenRequest");
        shown.assertValues("loggedIn", "loggedIn");
    }

    @Test
    public void anExpiredTokenIsRefreshedThenTheCachedProfileAndTheFetchedOneAreServedAndTheProfileIsUpdated() throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", "fan@club.test");
        user.addProperty("password", "secret1");
        server.store.register(user);
        java.util.HashMap<String, Object> body = new java.util.HashMap<>();
        body.put("client_id", "android");
        body.put("grant_type", "password");
        body.put("username", "fan@club.test");
        body.put("password", "secret1");
        AuthToken first = repository.fetchAuthToken(body, new NetworkErrorHandler(status, null)).blockingFirst();
        first.setAccessTokenExpiresUtc("2000-01-01T00:00:00Z");
        UserInfo cached = new UserInfo();
        cached.sub = java.util.UUID.nameUUIDFromBytes("fan@club.test".getBytes()).toString();
        cached.setGivenName("Cached");
        Completable.fromAction(() -> {
            repository.getDatabase().sso_dao().insert_updateAuthToken(first);
            repository.getDatabase().sso_dao().insert_updateUserInfo(cached);
        }).subscribeOn(Schedulers.io()).blockingAwait();

        TokenStore tokens = new TokenStore(context, status, repository);
        AuthSession session = new AuthSession(context, tokens, status, repository);
        TestObserver<UserInfo> profiles = tokens.loadStoredToken().flatMap(new UserInfoLoader(session)::invoke).test();
        profiles.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10000);
        assertEquals("Cached", profiles.values().get(0).getGivenName());
        assertEquals("fan@club.test", profiles.values().get(1).getEmail());
        AuthToken fresh = stored("fan@club.test");
        assertNotEquals(first.getAccessToken(), fresh.getAccessToken());

        UpdateProfile update = new ProfileUpdateRequest(session, "Ann", "Fan", "1990-05-31").invoke(fresh)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals(Boolean.TRUE, update.success);
        assertEquals("Ann", server.store.userInfo(fresh.getAccessToken()).getAsJsonObject().get("given_name").getAsString());
    }
}
