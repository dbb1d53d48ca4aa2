package app.stats;

import android.content.Context;

import app.content.ConfigManager;
import app.content.NoOpPlayersCallback;
import app.content.StatsRepository;
import app.content.TaskDispatcher;
import app.feed3.FixtureRepository;
import app.feed3.PollManager;

import events.MessageEvent;

import io.reactivex.i_2;

import ka.j_2;

import org.greenrobot.eventbus.ThreadMode;

import q4.a0_2;

public final class MatchScheduler {

    public final PollManager settings;
    public final StatsRepository repository;

    public static MatchScheduler instance;

    public MatchScheduler(Context context) {
        // Fixtures are refreshed before the poll settings and stats repository are set up.
        FixtureRepository.getInstance(context).refreshFixtures();
        // This creates the shared PollManager on first use, so later contexts are ignored.
        if (PollManager.instance == null) {
            synchronized (PollManager.class) {
                if (PollManager.instance == null) {
                    PollManager.instance = new PollManager(context);
                }
            }
        }
        this.settings = PollManager.instance;
        ConfigManager configManager = ConfigManager.getInstance(context);
        NoOpPlayersCallback callback = new NoOpPlayersCallback();
        // This listens for preference changes on key "734" with a callback that does nothing.
        configManager.registry.listenForPreferenceChanges("734", callback);
        if (StatsRepository.instance == null) {
            synchronized (StatsRepository.class) {
                if (StatsRepository.instance == null) {
                    StatsRepository.instance = new StatsRepository(context);
                }
            }
        }
        this.repository = StatsRepository.instance;

        // This must come after repository is assigned, because refresh() reads it.
        refresh();
    }

    /**
     * Each call subscribes again to the repository's settings feed, and TaskDispatcher handles the
     * items.
     */
    public final void refresh() {
        StatsRepository repo = this.repository;
        a0_2 source = repo.settings.feed.n(t5.a_2.c);
        i_2 scheduled = new q4.h_2<>(source).d(t5.a_2.b);
        TaskDispatcher dispatcher = new TaskDispatcher(repo, 0);
        android.support.v4.media.a_2 errorHandler = new android.support.v4.media.a_2();
        l4.a_2.a_3 onComplete = l4.a_2.c;
        scheduled.b(new p4.b_2<>(dispatcher, errorHandler, onComplete));
    }

    /**
     * Any MessageEvent triggers a new refresh, delivered on the main thread.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        refresh();
    }
}
