/*
 * Loads sponsors through SponsorRepository after clearing ConfigHolder.instance. When the server
 * answers, it checks the order of sponsor levels. When the server is stopped, it checks that the
 * stream ends in an error with no list. Each test builds its own ContentStandIn and stops it in a
 * finally block, so the server shuts down even when an assertion fails.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed3.ConfigHolder;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

/** The club's sponsors come from the CMS, secondary sponsors after the others. */
@RunWith(RobolectricTestRunner.class)
public class SponsorRepositoryTest {

    @Test
    public void sponsorsAreLoadedSecondaryLast() throws Exception {
        ContentStandIn standIn = new ContentStandIn();
        try {
            // A static holder keeps its value between tests in the same process, so it is cleared
            // to stop the repository from reusing configuration from an earlier test.
            ConfigHolder.instance = null;
            TestObserver<List<Sponsor>> sponsors = new SponsorRepository(standIn.context).loadSponsors().test();
            ContentStandIn.await(() -> sponsors.valueCount() > 0);
            assertEquals("Principal", sponsors.values().get(0).get(0).getFieldCcSponsorLevel().getName());
            assertEquals("Secondary", sponsors.values().get(0).get(1).getFieldCcSponsorLevel().getName());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void aFailedFetchEndsTheSponsorsWithTheError() throws Exception {
        ContentStandIn standIn = new ContentStandIn();
        try {
            ConfigHolder.instance = null;
            // the CMS can't be reached
            standIn.server.stop();
            TestObserver<List<Sponsor>> sponsors = new SponsorRepository(standIn.context).loadSponsors().test();
            // Waits for the error rather than for completion; assertNoValues then shows that no
            // list, not even an empty one, was emitted before it.
            ContentStandIn.await(() -> sponsors.errorCount() > 0);
            sponsors.assertNoValues();
        } finally {
            standIn.stop();
        }
    }
}
