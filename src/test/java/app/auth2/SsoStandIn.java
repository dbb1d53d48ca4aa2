package app.auth2;

import android.content.Context;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.feed3.AndroidPlatformConfig;
import app.feed3.FensaTroManager;
import app.session2.SessionState;
import com.google.gson.JsonObject;
import config.AppConfig;
import imageloading.PrefsHelper;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import stubs.server.StandInServer;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * The stand-in server with the CMS and identity settings pointed at it, and the SSO manager wired
 * as AppManager wires it: one status stream for the login, token, register and user parts, one
 * message stream for the screens.
 */
final class SsoStandIn {
    final StandInServer server;
    final Context context = RuntimeEnvironment.getApplication();
    final AndroidPlatformConfig repository;
    final AbstractToken sso;
    final TestObserver<String> statuses;
    final TestObserver<String> messages;

    SsoStandIn() throws Exception {
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        String url = "http://127.0.0.1:" + server.port() + "/";
        AppConfig config = AppConfig.instance;
        PrefsHelper.saveString(context, config.getCmsKey(), "2");
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getCmsCustomKey(), url);
        PrefsHelper.saveString(context, config.getApiCustomKey(), url);
        config.readSettings(context);
        ClubDatabase.instance = null;
        SessionState.INSTANCE.setSessionId("");
        SessionState.INSTANCE.setInitialized(false);

        repository = new AndroidPlatformConfig(context);
        // The SSO database outlives a test: start without the rows of earlier ones.
        io.reactivex.Completable.fromAction(() -> repository.getDatabase().clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
        sso = new AbstractToken(context) { };
        statuses = sso.getAuthorizationStatusPublishSubject().test();
        messages = sso.getMessagePublishSubject().test();
        sso.getAuthorizationStatusPublishSubject().subscribeOn(Schedulers.computation())
                .subscribe(new AuthStatusHandler(sso)::invoke, new GenericErrorHandler(sso)::invoke);
        FensaTroManager metaconfig = new FensaTroManager(context);
        sso.setPipelineFactory(new PipelineFactory(new ApiClient(context), metaconfig));
        // The club's configuration, fetched once and saved: for the next 12 s the sign-in pipelines
        // read it from the database.
        metaconfig.fetchMetaconfig().blockingLast();
        await(() -> metaconfig.getDatabase().metaconfigurationFeedDao().selectAll().subscribeOn(Schedulers.io()).blockingGet() != null);
        LoginViewModel login = new LoginViewModel(context, sso.getAuthorizationStatusPublishSubject(),
                sso.getMessagePublishSubject(), repository, sso.getPipelineFactory());
        sso.ssoLogin = login;
        login.getAuthorizationStatusPublishSubject().subscribeOn(Schedulers.computation())
                .subscribe(new AuthStatusHandler2(login)::invoke, new GenericErrorHandler2(login)::invoke);
        sso.ssoToken = new TokenStore(context, sso.getAuthorizationStatusPublishSubject(), repository);
        sso.ssoRegister = new AuthPresenter(context, sso.getAuthorizationStatusPublishSubject(),
                sso.getMessagePublishSubject(), sso.ssoToken, repository, sso.getPipelineFactory());
        sso.ssoUser = new AuthSession(context, sso.ssoToken, sso.getAuthorizationStatusPublishSubject(), repository);
        // The status handlers subscribe on the computation threads: wait until they all have.
        settle();
    }

    /** Runs a task on each computation thread in turn, so subscriptions scheduled there before are in place. */
    static void settle() {
        for (int i = 0; i < 2 * Runtime.getRuntime().availableProcessors(); i++) {
            io.reactivex.Completable.complete().subscribeOn(Schedulers.computation()).blockingAwait();
        }
    }

    /** An account on the identity stand-in. */
    void account(String email, String password, boolean oldSignIn) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        if (oldSignIn) user.addProperty("migrate", true);
        server.store.register(user);
    }

    /** Waits up to 30 s for a message to reach the screens. */
    void awaitMessage(String message) throws Exception {
        await(() -> messages.values().contains(message));
        if (!messages.values().contains(message)) throw new AssertionError(message + " not in " + messages.values());
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) Thread.sleep(50);
    }

    void stop() {
        sso.onDestroy();
        server.stop();
    }
}
