/*
 * Robolectric tests that drive the SSO manager from SsoStandIn through the calls the sign-in
 * screens make: email login, registration and password reset with emailed codes, account
 * migration, Google and Facebook token exchange, token refresh with a cached profile, and logout.
 * Each test gets a fresh SsoStandIn in setUp. The flows run asynchronously, so the tests poll with
 * SsoStandIn.await for the messages and statuses SsoStandIn records. They then check the
 * preferences, the token stored in the local database and the user the test server maps that token
 * to.
 */
package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session2.SessionState;
import imageloading.PrefsHelper;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

/** The sign-in jobs through the SSO manager, as the screens call it, against the identity stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SsoAuthManagerTest {
    private SsoStandIn standIn;
    private AbstractToken sso;

    @Before
    public void setUp() throws Exception {
        standIn = new SsoStandIn();
        sso = standIn.sso;
    }

    @After
    public void tearDown() {
        // RxJavaPlugins are reset in finally, so even a failing stop leaves the Rx hooks cleared
        // for the next test.
        try {
            if (standIn != null) standIn.stop();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // The token stored for the user, once the login has written it.
    private AuthToken stored(String email) throws Exception {
        // Polls until the lookup gives a token, counting a lookup error as not stored yet; the
        // token is then read once more and returned.
        SsoStandIn.await(() -> standIn.repository.getDatabase().sso_dao().getAuthToken(email).subscribeOn(Schedulers.io())
                .map(token -> true).onErrorReturnItem(false).blockingGet());
        return standIn.repository.getDatabase().sso_dao().getAuthToken(email).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void emailLoginStoresTheTokenAndSignsInAndAWrongPasswordGivesTheErrorState() throws Exception {
        standIn.account("fan@club.test", "secret1", false);
        sso.loginWithEmail("fan@club.test", "wrong");
        SsoAuthManagerTest.awaitStatus(standIn, "invalid_grant");
        // A refused login must not mark the session as signed in.
        assertNotEquals("ok", PrefsHelper.getString(standIn.context, "logged_in"));

        sso.loginWithEmail("fan@club.test", "secret1");
        standIn.awaitMessage("loggedIn");
        SsoStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));
        assertEquals("ok", PrefsHelper.getString(standIn.context, "logged_in"));
        assertEquals("fan@club.test", PrefsHelper.getString(standIn.context, "user_id"));
        // The stored token must be one the server issued to this user.
        assertEquals("fan@club.test", standIn.server.store.userOf(stored("fan@club.test").getAccessToken()));
    }

    static void awaitStatus(SsoStandIn standIn, String status) throws Exception {
        // The check is asserted again after waiting, with a message listing the statuses seen.
        SsoStandIn.await(() -> standIn.statuses.values().contains(status));
        assertTrue(status + " not in " + standIn.statuses.values(), standIn.statuses.values().contains(status));
    }

    @Test
    public void registrationSendsACodeAcceptsOnlyTheRightOneAndSignsTheNewAccountIn() throws Exception {
        sso.setRegisterData("new@club.test", "pw12345", "Ann", "Fan", "31/05/1990", Locale.UK);
        sso.setFlowType("email_register");
        sso.submitRegistration();
        standIn.awaitMessage("showVerificationCode");
        sso.resendCode();
        // Resending shows the code screen a second time; waiting for two messages makes sure the
        // code read next is the latest one.
        SsoStandIn.await(() -> standIn.messages.values().stream().filter("showVerificationCode"::equals).count() == 2);
        String code = standIn.server.store.codeFor("new@club.test");

        // Picks a six-digit code that cannot equal the real one.
        sso.setVerificationCode("000000".equals(code) ? "111111" : "000000");
        sso.continueFlow();
        standIn.awaitMessage("wrongVerificationCodeInserted");

        sso.setVerificationCode(code);
        sso.continueFlow();
        standIn.awaitMessage("loggedIn");
        assertEquals("new@club.test", PrefsHelper.getString(standIn.context, "user_id"));
        assertEquals("new@club.test", standIn.server.store.userOf(stored("new@club.test").getAccessToken()));
        // The birth date typed day-first reaches the server as a year-month-day date.
        assertEquals("1990-05-31", standIn.server.store.userInfo(stored("new@club.test").getAccessToken())
                .getAsJsonObject().get("birthdate").getAsString());

        // The 5 s polling ends the flow once the code is more than 10 minutes old.
        sso.startVerificationPolling();
        // Moving the start time back after polling has begun lets the next poll find the code
        // expired, after which the flow type is cleared.
        SessionState.INSTANCE.setStartTime(org.threeten.bp.LocalDateTime.now().minusMinutes(11));
        standIn.awaitMessage("verificationCodeExpired");
        assertEquals(null, sso.getFlowType());
    }

    @Test
    public void aResetCodeSetsANewPasswordAndAnOldAccountIsMigratedWithItsPassword() throws Exception {
        standIn.account("fan@club.test", "secret1", false);
        sso.recoverPassword("fan@club.test");
        standIn.awaitMessage("showVerificationCode");
        sso.setVerificationCode(standIn.server.store.codeFor("fan@club.test"));
        sso.continueFlow();
        // A valid reset code leads to the new-password dialog, and setting the new password signs
        // the user in.
        standIn.awaitMessage("showSetNewPasswordAlertDialog");
        sso.resetPassword("secret2");
        standIn.awaitMessage("loggedIn");
        assertEquals("fan@club.test", standIn.server.store.userOf(stored("fan@club.test").getAccessToken()));

        standIn.account("old@club.test", "oldpw1", true);
        sso.loginWithEmail("old@club.test", "oldpw1");
        standIn.awaitMessage("userMigrateRequired");
        // The password typed at login is kept for the migration that follows.
        assertTrue(sso.matchesPassword("oldpw1"));
        // Set before resendCode, in the same order as in the registration test.
        sso.setFlowType("email_migrate");
        sso.resendCode();
        SsoStandIn.await(() -> standIn.server.store.codeFor("old@club.test") != null);
        sso.setVerificationCode(standIn.server.store.codeFor("old@club.test"));
        sso.continueFlow();
        standIn.awaitMessage("showSetNewOrExistingPasswordAlertDialog");
        sso.migrateWithExistingPassword("oldpw1");
        SsoStandIn.await(() -> "old@club.test".equals(PrefsHelper.getString(standIn.context, "user_id")));
        assertEquals("old@club.test", standIn.server.store.userOf(stored("old@club.test").getAccessToken()));
    }

    @Test
    public void googleAndFacebookTokensAreExchangedAndStoredLikeAnEmailLogin() throws Exception {
        LoginViewModel login = sso.ssoLogin;
        // The Play services version a merged manifest would carry.
        android.content.pm.PackageInfo app = org.robolectric.Shadows.shadowOf(standIn.context.getPackageManager())
                .getInternalMutablePackageInfo(standIn.context.getPackageName());
        // The package info may have no metadata bundle yet, so one is created before the version
        // is added.
        if (app.applicationInfo.metaData == null) app.applicationInfo.metaData = new android.os.Bundle();
        app.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
        // What the Google SDK hands over after its own screen: the ID token and an access token.
        login.setSignInState(new GoogleSignInHelper(standIn.context, "web-client-1"));
        sso.loginWithGoogle(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // Waits until the login flow listens for tokens, so the value emitted next is not sent
        // before anyone subscribes.
        SsoStandIn.await(() -> login.getSignInState().getTokenResults().hasObservers());
        login.getSignInState().getTokenResults().onNext(new app.session2.AuthToken2("google-id-token", "google-access-token-1"));
        SsoStandIn.await(() -> "googlefan@club.test".equals(PrefsHelper.getString(standIn.context, "user_id")));
        assertEquals("googlefan@club.test", standIn.server.store.userOf(stored("googlefan@club.test").getAccessToken()));

        // What the Facebook SDK's token tracker hands over after its own screen.
        com.facebook.FacebookSdk.setApplicationId("1234");
        com.facebook.FacebookSdk.setClientToken("client-token");
        com.facebook.FacebookSdk.sdkInitialize(standIn.context);
        // The SDK's own sign-in screen, which its merged manifest would declare.
        org.robolectric.Shadows.shadowOf(standIn.context.getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(standIn.context, com.facebook.FacebookActivity.class));
        // Installed on the view model before loginWithFacebook, so the login uses this helper's
        // token subject.
        login.setSignInHelper(new FacebookLoginHelper());
        sso.loginWithFacebook(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        SsoStandIn.await(() -> login.getSignInHelper().getTokenSubject().hasObservers());
        login.getSignInHelper().getTokenSubject().onNext("fb-access-token-1");
        SsoStandIn.await(() -> "fbfan@club.test".equals(PrefsHelper.getString(standIn.context, "user_id")));
        assertEquals("fbfan@club.test", standIn.server.store.userOf(stored("fbfan@club.test").getAccessToken()));
        // One loggedIn message per provider, two in all.
        assertEquals(2, standIn.messages.values().stream().filter("loggedIn"::equals).count());
    }

    @Test
    public void aBirthDateTypedEastOfUtcIsRegisteredAsThatDay() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Berlin is ahead of UTC, so midnight on 31 May there is still 30 May in UTC, which is the
        // day shift this test checks for; the default zone is restored in finally.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        try {
            sso.setRegisterData("new@club.test", "pw12345", "Ann", "Fan", "31/05/1990", Locale.UK);
            assertEquals("1990-05-31", sso.getSsoRegister().getCredentials().getBirthdate());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aCancelledFacebookSignInCanBeTriedAgain() throws Exception {
        LoginViewModel login = sso.ssoLogin;
        com.facebook.FacebookSdk.setApplicationId("1234");
        com.facebook.FacebookSdk.setClientToken("client-token");
        com.facebook.FacebookSdk.sdkInitialize(standIn.context);
        org.robolectric.Shadows.shadowOf(standIn.context.getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(standIn.context, com.facebook.FacebookActivity.class));
        login.setSignInHelper(new FacebookLoginHelper());
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        sso.loginWithFacebook(screen);
        // the SDK's screen is closed without signing in
        sso.onActivityResult(com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                android.app.Activity.RESULT_CANCELED, null);

        // This follows a cancel sent with Facebook's login request code, RESULT_CANCELED and no
        // data; this second attempt must still sign in.
        sso.loginWithFacebook(screen);
        SsoStandIn.await(() -> login.getSignInHelper().getTokenSubject().hasObservers());
        login.getSignInHelper().getTokenSubject().onNext("fb-access-token-1");
        SsoStandIn.await(() -> "fbfan@club.test".equals(PrefsHelper.getString(standIn.context, "user_id")));
        assertEquals("fbfan@club.test", PrefsHelper.getString(standIn.context, "user_id"));
    }

    @Test
    public void anExpiredTokenIsRefreshedThenTheCachedProfileAndTheFetchedOneAreServedAndTheProfileIsUpdated() throws Exception {
        standIn.account("fan@club.test", "secret1", false);
        sso.loginWithEmail("fan@club.test", "secret1");
        AuthToken first = stored("fan@club.test");
        // An expiry far in the past makes the stored token expired, so the next request has to
        // refresh it first.
        first.setAccessTokenExpiresUtc("2000-01-01T00:00:00Z");
        io.reactivex.Completable.fromAction(() -> standIn.repository.getDatabase().sso_dao().insert_updateAuthToken(first))
                .subscribeOn(Schedulers.io()).blockingAwait();
        UserInfo cached = new UserInfo();
        // The cached profile's sub is a name-based UUID of the email, and the test expects this
        // profile to be served as this user's.
        cached.sub = java.util.UUID.nameUUIDFromBytes("fan@club.test".getBytes()).toString();
        cached.setGivenName("Cached");
        io.reactivex.Completable.fromAction(() -> standIn.repository.getDatabase().sso_dao().insert_updateUserInfo(cached))
                .subscribeOn(Schedulers.io()).blockingAwait();

        TestObserver<UserInfo> profiles = sso.userInfo().test();
        // Waits up to 30 s, checking every 10 ms, for two profiles: the cached one first, then the
        // one fetched with the refreshed token.
        profiles.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30000);
        assertEquals("Cached", profiles.values().get(0).getGivenName());
        assertEquals("fan@club.test", profiles.values().get(1).getEmail());
        AuthToken fresh = stored("fan@club.test");
        assertNotEquals(first.getAccessToken(), fresh.getAccessToken());
        assertEquals("fan@club.test", standIn.server.store.userOf(fresh.getAccessToken()));

        // The update is bounded to 30 s so that a stalled request fails the test instead of
        // hanging it.
        UpdateProfile update = sso.updateProfile("Ann", "Fan", "1990-05-31").timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(Boolean.TRUE, update.success);
        assertEquals("Ann", standIn.server.store.userInfo(fresh.getAccessToken()).getAsJsonObject().get("given_name").getAsString());
    }

    @Test
    public void logoutClearsTheSessionAndNoTokenIsServedAfterIt() throws Exception {
        standIn.account("fan@club.test", "secret1", false);
        sso.loginWithEmail("fan@club.test", "secret1");
        standIn.awaitMessage("loggedIn");
        SsoStandIn.await(() -> "ok".equals(PrefsHelper.getString(standIn.context, "logged_in")));

        sso.logout();
        // After logout, each of the four keys reads back the same value.
        for (String key : new String[] {"logged_in", "username", "user_id", "ext_acc_ticketing"}) {
            assertEquals("none_1@", PrefsHelper.getString(standIn.context, key));
        }
        TestObserver<AuthToken> tokens = sso.getAuthToken().test();
        // Waits one second, during which no token may arrive.
        Thread.sleep(1000);
        tokens.assertNoValues();
    }
}
