/*
 * Feeds the first item of the stats repository's match stream to a TaskDispatcher, once at
 * construction and again on every MessageEvent. The constructor refreshes fixtures, makes sure the
 * shared PollManager and StatsRepository exist, and requests players. It calls refresh only after
 * that, because refresh depends on the repository being set.
 */
package app.stats;

import android.content.Context;

import app.content.ConfigManager;
import app.content.NoOpPlayersCallback;
import app.content.StatsRepository;
import app.content.TaskDispatcher;
import app.feed3.FixtureRepository;
import app.feed3.PollManager;

import events.MessageEvent;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MatchScheduler {

    /**
     * The shared PollManager, created here on first use with this context.
     */
    public final PollManager settings;
    public final StatsRepository repository;

    public static MatchScheduler instance;

    public MatchScheduler(Context context) {
        FixtureRepository.getInstance(context).refreshFixtures();
        // Creates the shared PollManager only if none exists; once it is set, a later context is
        // ignored.
        if (PollManager.Companion.getInstance() == null) {
            synchronized (PollManager.class) {
                if (PollManager.Companion.getInstance() == null) {
                    PollManager.Companion.setInstance(new PollManager(context));
                }
            }
        }
        this.settings = PollManager.Companion.getInstance();
        ConfigManager configManager = ConfigManager.getInstance(context);
        NoOpPlayersCallback callback = new NoOpPlayersCallback();
        // This fetches the players of feed "734" with a callback that ignores the result.
        configManager.preferences.fetchPlayers("734", callback);
        if (StatsRepository.instance == null) {
            synchronized (StatsRepository.class) {
                if (StatsRepository.instance == null) {
                    StatsRepository.instance = new StatsRepository(context);
                }
            }
        }
        this.repository = StatsRepository.instance;

        refresh();
    }

    /**
     * Each call subscribes again to the repository's match stream, and TaskDispatcher handles the
     * items.
     */
    public final void refresh() {
        StatsRepository repo = this.repository;
        Observable source = repo.settings.matchSubject.subscribeOn(Schedulers.io());
        // firstElement takes only the current or next item and then disposes, so one refresh
        // dispatches at most one item. A stream that completes empty reaches onComplete, which
        // does nothing.
        Maybe scheduled = source.firstElement().observeOn(Schedulers.computation());
        TaskDispatcher dispatcher = new TaskDispatcher(repo, 0);
        // A failed read is dropped; the next MessageEvent refreshes again.
        Consumer<Object> errorHandler = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        scheduled.subscribe(dispatcher, errorHandler, onComplete);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread for each posted MessageEvent and starts another one-item read,
        // as the constructor does.
        refresh();
    }
}
