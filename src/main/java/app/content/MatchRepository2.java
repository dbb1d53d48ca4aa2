package app.content;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import app.fensatro.model.MatchUpdate;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import app.feed3.FixtureRepository;
import schedulers.SchedulerProvider;
import subjects.ResultCallback;

/**
 * Follows fixture updates from the shared FixtureRepository and finds matches by match id or by
 * event id.
 */
public final class MatchRepository2 {

  public final FixtureRepository store;
  public final ResultCallback<Match> matchSubject;
  public final ResultCallback<List<MatchUpdate>> squadSubject;

  /**
   * -1 and null together mean no match is selected.
   */
  public int selectedIndex = -1;

  public Match selectedMatch = null;

  public static MatchRepository2 instance;

  /**
   * Only the first caller's context is used; later calls return the existing instance.
   */
  public static MatchRepository2 getInstance(final Context context) {
    if (instance == null) {
      synchronized (MatchRepository2.class) {
        if (instance == null) {
          instance = new MatchRepository2(context);
        }
      }
    }
    return instance;
  }

  public MatchRepository2(final Context context) {
    this.store = FixtureRepository.getInstance(context);

    this.matchSubject = new ResultCallback<>();
    this.squadSubject = new ResultCallback<>();

    Observable fixtureUpdates;
    // Reads the fixture feed while holding the store's monitor.
    synchronized (store) {
      fixtureUpdates = store.feedLiveData;
    }
    // Every instance starts listening as soon as it is built, and FixtureFeedObserver gets this
    // repository.
    fixtureUpdates.subscribeOn(SchedulerProvider.WORKER)
            .observeOn(SchedulerProvider.DELIVERY)
            .subscribe(new FixtureFeedObserver(this));
  }


  /**
   * Looks up by match id directly; an id the store keeps no match under (a legacy id, as the
   * predictions name their match) is mapped through the fixtures' id join.
   */
  public final Match findMatchByKey(final String matchId) {
    final Match stored = store.getMatch(matchId);
    return stored != null ? stored : findMatch(matchId);
  }

  /**
   * The stored match of a match id (the key the store keeps matches under).
   */
  public final Match getMatch(final String matchId) {
    return store.getMatch(matchId);
  }

  public final Match findMatch(final String eventId) {
    // resolve the event id to its match id first; unknown ids look up ""
    String matchId;
    // The map is read under store.lock, and the final lookup runs after the lock is released.
    synchronized (store.lock) {
      String mappedId = null;
      if (eventId != null) {
        final HashMap<String, String> matchIds = store.matchIdsByEventId;
        if (matchIds != null) {
          mappedId = matchIds.get(eventId);
        }
      }
      matchId = mappedId == null ? "" : mappedId;
    }
    return store.getMatch(matchId);
  }
}
