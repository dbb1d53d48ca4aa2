/*
 * Holds the live-streams store and fetches from it at construction and again on every MessageEvent
 * posted to the default EventBus. Each fetch is subscribed on the worker scheduler and delivered
 * on the delivery scheduler to a LiveStreamsObserver built with this tracker.
 */
package app.content;

import android.content.Context;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.MessageEvent;
import io.reactivex.Observable;
import app.feed3.LiveStreamsRepository;
import schedulers.SchedulerProvider;
import subjects.ResultCallback;

public final class ScoreboardTracker {


  public final LiveStreamsRepository store;


  public final ResultCallback<Integer> liveCount = new ResultCallback<>();

  public final ArrayList matches = new ArrayList<>(0);

  public final ArrayList favourites = new ArrayList<>(0);

  public static ScoreboardTracker instance;


  public ScoreboardTracker(final Context context) {
    if (LiveStreamsRepository.instance == null) {
      synchronized (LiveStreamsRepository.class) {
        if (LiveStreamsRepository.instance == null) {
          LiveStreamsRepository.instance = new LiveStreamsRepository(context);
        }
      }
    }
    store = LiveStreamsRepository.instance;

    // EventBus rejects a second registration of the same subscriber, so this registers only once.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    refresh();
  }

  public final void refresh() {
    Observable liveStreams;
    // Only getting the observable happens under the store's monitor; the subscription happens
    // outside it.
    synchronized (store) {
      liveStreams = store.fetchLiveStreams();
    }
    liveStreams.subscribeOn(SchedulerProvider.WORKER)
            .observeOn(SchedulerProvider.DELIVERY)
            .subscribe(new LiveStreamsObserver(this));
  }

  /**
   * Runs on the main thread, and any MessageEvent, whatever it holds, starts a new fetch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(final MessageEvent event) {
    refresh();
  }
}
