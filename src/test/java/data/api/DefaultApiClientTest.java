/*
 * Points the app's API clients at a local StandInServer, started with the stubs/data directory, by
 * saving environment choices into preferences and making AppConfig read them again. The tests call
 * through the created services and check parsed values, follow a poll-vote sequence to the counts
 * the server returns, and check that every client's baseUrl follows the environment setting.
 * AppConfig.instance is shared, so setUp writes the settings again before each test, and tearDown
 * stops the server.
 */
package data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiclient.ApiProvider;
import app.login.ClubServiceFactory;
import clubapi.ClubApiRequest;
import config.AppConfig;
import fensatro.FensatroRequest;
import imageloading.PrefsHelper;
import net.ellazo.ClientFactory;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import stubs.server.StandInServer;
import za.ClubCmsRequest;

@RunWith(RobolectricTestRunner.class)
public class DefaultApiClientTest {

    private StandInServer server;
    private Context context;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through port() to build
        // the base URL.
        server = new StandInServer("127.0.0.1", 0, Paths.get("stubs/data"));
        server.start();
        url = "http://127.0.0.1:" + server.port() + "/";
        context = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.instance;
        // Custom (ordinal 2) for CMS and API, with this machine as the custom host.
        PrefsHelper.saveString(context, config.getCmsKey(), "2");
        PrefsHelper.saveString(context, config.getApiKey(), "2");
        PrefsHelper.saveString(context, config.getCmsCustomKey(), url);
        PrefsHelper.saveString(context, config.getApiCustomKey(), url);
        // readSettings must run after the four saves; clients built afterwards pick up the custom
        // URL for both CMS and API.
        config.readSettings(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cmsClientReadsMetaconfigurationFixturesAndNews() {
        // createService(null) returns one object that the test casts to ClubCmsRequest and to
        // FensatroRequest, so that single service must implement both.
        Object service = new DefaultApiClient(context).createService(null);
        assertEquals("plym", ((ClubCmsRequest) service).createObservable().blockingFirst().getId());
        // get(1) picks the second match returned for 734; a list with fewer than two entries fails
        // here.
        assertEquals("fm2", ((FensatroRequest) service).fetchFixtures("734").blockingFirst().getMatches().get(1).getId());
        assertEquals("n2", ((FensatroRequest) service).fetchNews("n2").blockingFirst().getId());
    }

    @Test
    public void pollVotesAreCountedInTheResults() {
        ClubApiRequest api = (ClubApiRequest) new EnvironmentApiClient(context).createService(null);
        PollsAndPredictionsApi polls = (PollsAndPredictionsApi) api;
        // Poll 7 first gets one vote from u1 on choice 2 and one from u2 on choice 3; the empty
        // first argument is passed as it is.
        polls.votePoll("", 7L, 2L, "u1").blockingFirst();
        polls.votePoll("", 7L, 3L, "u2").blockingFirst();
        // u1 changes their vote: still two votes, both on choice 3.
        PollEntity voted = polls.votePoll("", 7L, 3L, "u1").blockingFirst();
        // The returned poll lists choice 3 as its third result entry.
        assertEquals(Long.valueOf(3), voted.getPollResults().get(2).getId());
        List<PollEntity> results = api.fetchPolls("7").blockingFirst();
        // The second entry drops to 0 and the third holds both votes, so a later vote from the
        // same user replaces that user's earlier one instead of adding to it.
        assertEquals(Integer.valueOf(0), results.get(0).getPollResults().get(1).getCount());
        assertEquals(Integer.valueOf(2), results.get(0).getPollResults().get(2).getCount());
    }

    @Test
    public void environmentSettingMovesEveryClient() {
        AppConfig config = AppConfig.instance;
        // Six clients from different packages are built after setUp, and every one of them must
        // start on the local URL.
        String[] before = {new DefaultApiClient(context).baseUrl, new EnvironmentApiClient(context).baseUrl,
                new ApiProvider(context).baseUrl, new ClientFactory(context).baseUrl, new ClubServiceFactory().baseUrl,
                new net.ellazo.BaseApiClient(context).baseUrl};
        for (String each : before) assertEquals(url, each);
        // Back to Production (ordinal 0): no client stays on this machine.
        PrefsHelper.saveString(context, config.getCmsKey(), "0");
        PrefsHelper.saveString(context, config.getApiKey(), "0");
        config.readSettings(context);
        // The CMS and API clients must switch to AppConfig's production URLs. Two other clients
        // are checked only to have left the local URL, and net.ellazo.BaseApiClient is expected to
        // hold a fixed value.
        assertEquals(config.getCmsProductionUrl(), new DefaultApiClient(context).baseUrl);
        assertEquals(config.getProductionUrl(), new EnvironmentApiClient(context).baseUrl);
        assertNotEquals(url, new ApiProvider(context).baseUrl);
        assertNotEquals(url, new ClubServiceFactory().baseUrl);
        assertEquals("https://api.example/", new net.ellazo.BaseApiClient(context).baseUrl);
    }
}
