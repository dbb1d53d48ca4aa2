package app.content;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * Builds the stat list from each feed with StatsRepository.buildStatList and passes the items to
 * the TeamListCallback.
 */
public final class StatsObserver implements Observer<StatsFeed> {

  public final StatsRepository owner;
  public final StatsRepository.Listener callback;
  public final boolean includeAll;

  /**
   * The callback is stored as a Listener but cast to TeamListCallback wherever it is used, so it
   * must be one.
   */
  public StatsObserver(final StatsRepository owner,
                       final TeamListCallback callback, final boolean includeAll) {
    super();
    this.owner = owner;
    this.callback = callback;
    this.includeAll = includeAll;
  }

  @Override
  public void onSubscribe(final Disposable d) {

  }

  @Override
  public void onNext(final StatsFeed feed) {
    final ArrayList items = StatsRepository.buildStatList(feed, includeAll);
    ((TeamListCallback) callback).onResult(items);
  }

  @Override
  public void onError(final Throwable e) {
    e.getMessage();
    final TeamListCallback builder = (TeamListCallback) callback;
    final List items = builder.items;
    // This clears the builder's own list, not a copy, so any items it already collected are
    // dropped.
    items.clear();
    // emit an empty list and finish instead of failing
    final ObservableEmitter emitter = (ObservableEmitter) builder.observer;
    emitter.onNext(items);
    emitter.onComplete();
  }

  @Override
  public void onComplete() {
    ((ObservableEmitter) ((TeamListCallback) callback).observer).onComplete();
  }
}
