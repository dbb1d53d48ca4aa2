/*
 * Checks that QuizCache builds its quizzes from the stored event timeline and that
 * QuizLookupHandler finds one by id. The test fills a private Room database with three entries: a
 * quiz with an nid, an article, and a quiz with no nid. Only the first should be cached. Lookups
 * for "42" and "43" then show that a match is emitted and that a miss emits nothing.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity;
import subjects.ResultCallback;
import uk.co.zenvetor.club_database.ClubDatabase;

@RunWith(RobolectricTestRunner.class)
public class QuizCacheTest {

    private static EventTimelineFeed entry(String id, String type, Long nid, String title) {
        FieldCcContentReference reference = new FieldCcContentReference();
        reference.setType(type);
        reference.setNid(nid);
        reference.setTitle(title);
        EventTimelineFeed feed = new EventTimelineFeed();
        feed.setId(id);
        feed.setFieldCcContentReference(reference);
        return feed;
    }

    @Test
    public void quizzesComeFromQuizReferencesOfTheStoredTimelineAndAreFoundById() {
        Context context = RuntimeEnvironment.getApplication();
        // This is a separate database file, not the shared ClubDatabase instance, and main-thread
        // queries let the DAO calls run directly on the test thread.
        ClubDatabase db = Room.databaseBuilder(context, ClubDatabase.class, "quiz-db")
                .allowMainThreadQueries().build();
        try {
            db.eventTimelineFeedDao().insertAll(Arrays.asList(
                    entry("t1", "cc_quiz", 42L, "Derby quiz"),
                    entry("t2", "cc_article", 43L, "Match report"),
                    entry("t3", "cc_quiz", null, "Quiz without id")));

            QuizCache cache = new QuizCache();
            cache.fill(db.eventTimelineFeedDao().loadAll().toObservable());
            // Only the quiz with an nid is kept, under its nid as text.
            assertEquals(1, cache.quizzes.size());

            ResultCallback<Quiz_entity> found = new ResultCallback<>();
            // The list that fill published on quizzesSubject is passed in, and the id "42" is
            // matched as text against the quiz's nid.
            new QuizLookupHandler(cache, "42", found).invoke(cache.quizzesSubject.blockingFirst());
            assertEquals("Derby quiz", found.blockingFirst().getTitle());

            ResultCallback<Quiz_entity> missing = new ResultCallback<>();
            // Id 43 belongs to the article, which the cache did not keep, so the callback gets no
            // value.
            new QuizLookupHandler(cache, "43", missing).invoke(cache.quizzes);
            missing.test().assertNoValues();
        } finally {
            // The database is closed even when an assertion fails.
            db.close();
        }
    }
}
