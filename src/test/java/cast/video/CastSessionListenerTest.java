/*
 * Drives CastSessionListener through a Cast session's start, its first status update, a resume and
 * two ends, and checks what the listener asks of the player screen and of the media client.
 * RecordingClient and RecordingSession subclass the Cast framework classes but are built through
 * allocate, so their constructors never run and their create methods set every field they need.
 * Caster implements VideoCaster with a fixed position, content id and metadata, and it counts menu
 * invalidations and player shows. The test compares the load request and these counts with those
 * fixed values.
 */
package cast.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import othermedia.android.clubcastbase.ui.video.cast.ExpandedControlsActivity;

/** Cast is a device: the session and its media client record what the listener asks of them. */
@RunWith(RobolectricTestRunner.class)
public class CastSessionListenerTest {

    /**
     * Records loads, callback registrations and play calls instead of talking to a device. load
     * and play return null, so a listener that used their pending results would fail here.
     */
    static final class RecordingClient extends RemoteMediaClient {
        /**
         * These fields are not initialised at declaration because allocate skips constructors and
         * field initialisers alike; create fills the two lists, and plays starts at zero.
         */
        List<MediaLoadRequestData> loads;
        List<Callback> callbacks;
        int plays;

        /**
         * create builds objects through allocate, so this super(null) call is never run in this
         * test.
         */
        RecordingClient() {
            super(null);
        }

        static RecordingClient create() {
            RecordingClient client = allocate(RecordingClient.class);
            client.loads = new ArrayList<>();
            client.callbacks = new ArrayList<>();
            return client;
        }

        @Override
        public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
            loads.add(request);
            return null;
        }

        @Override
        public void registerCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(Callback callback) {
            // Removing the callback lets the test observe that the listener unregisters itself
            // after the first status update, when the list is empty again.
            callbacks.remove(callback);
        }

        @Override
        public PendingResult<MediaChannelResult> play() {
            plays++;
            return null;
        }
    }

    static final class RecordingSession extends CastSession {
        private RemoteMediaClient client;

        RecordingSession() {
            super(null, null, null, null, null, null);
        }

        static RecordingSession create(RemoteMediaClient client) {
            RecordingSession session = allocate(RecordingSession.class);
            session.client = client;
            return session;
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            return client;
        }
    }

    /** The Cast classes' constructors need a connected device; these objects are made without running them. */
    static <T> T allocate(Class<T> type) {
        try {
            // Reads the JDK's sun.misc.Unsafe singleton reflectively and calls allocateInstance.
            // That call returns an object of the given type whose fields are all zero or null,
            // without running any constructor or initialiser.
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an AssertionError, so the test fails at once and no
            // checked exception has to be declared.
            throw new AssertionError(e);
        }
    }

    static final class Caster implements VideoCaster {
        private final Context context;
        private CastSession held;
        int menus;
        int shown;

        Caster(Context context) {
            this.context = context;
        }

        /**
         * The position 42_000 is the value later expected as the load request's current time, and
         * the uuid is expected as its content id.
         */
        @Override public long getPosition() { return 42_000L; }
        @Override public String getUuid() { return "https://cdn.example/v.mp4"; }
        /**
         * held is the only state behind the session assertions: the listener writes it here and it
         * is read back after start, resume and end.
         */
        @Override public void setCastSession(CastSession castSession) { held = castSession; }
        @Override public CastSession getCastSession() { return held; }
        @Override public MediaMetadata buildCastMetadata() {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, "Goal");
            return metadata;
        }
        /**
         * shown and menus count calls, so the test can check how many times the listener asked for
         * each.
         */
        @Override public void showPlayer() { shown++; }
        @Override public void invalidateMenu() { menus++; }
        @Override public void finishActivity() {}
        @Override public Context getContext() { return context; }
    }

    @Test
    public void loadsMediaOnSessionStartAndFollowsTheSession() {
        // The caster is a player screen: its context is an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Caster caster = new Caster(activity);
        CastSessionListener listener = new CastSessionListener(caster);
        RecordingClient client = RecordingClient.create();
        RecordingSession session = RecordingSession.create(client);

        // Starting the session should store it on the caster, invalidate the menu once, and send
        // exactly one buffered-stream load built from the caster's uuid, metadata and position.
        listener.onSessionStarted(session, "s");

        assertSame(session, caster.getCurrentSession());
        assertEquals(1, caster.menus);
        assertEquals(1, client.loads.size());
        MediaLoadRequestData load = client.loads.get(0);
        MediaInfo info = load.getMediaInfo();
        assertEquals("https://cdn.example/v.mp4", info.getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.getStreamType());
        assertEquals("Goal", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(42_000L, load.getCurrentTime());

        // The first status update opens the expanded controls and plays, once.
        client.callbacks.get(0).onStatusUpdated();
        // Under Robolectric, shadowOf records started intents instead of launching them, so the
        // next started intent's component must name ExpandedControlsActivity.
        assertEquals(ExpandedControlsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The callback has removed itself, so a later status update cannot reopen the controls or
        // call play again; plays stays at 1.
        assertEquals(0, client.callbacks.size());
        assertEquals(1, client.plays);

        // Resuming keeps the session without a second load; ending another session still stops casting.
        listener.onSessionResumed(session, false);
        // Resuming stores the session again and invalidates the menu a second time, so menus goes
        // from 1 to 2, while loads stays at 1.
        assertEquals(1, client.loads.size());
        assertEquals(2, caster.menus);
        // A session that was never held ends here. The held session must survive this call; only
        // ending that session clears it, and by then showPlayer has been called twice.
        listener.onSessionEnded(RecordingSession.create(RecordingClient.create()), 0);
        assertSame(session, caster.getCurrentSession());
        listener.onSessionEnded(session, 0);
        assertNull(caster.getCurrentSession());
        assertEquals(2, caster.shown);
    }
}
