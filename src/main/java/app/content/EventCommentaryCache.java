/*
 * Keeps the shared EventFeedCache, creating it with the given context if it is absent, along with
 * an initially empty map from String keys to commentary-feed callbacks and a plain lock object.
 */
package app.content;

import android.content.Context;

import java.util.HashMap;

import app.feed.StatsEntry;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import app.feed3.EventFeedCache;
import subjects.ResultCallback;

public final class EventCommentaryCache extends StatsEntry {


  public static EventCommentaryCache instance;
  public final EventFeedCache store;
  public final HashMap<String, ResultCallback<EventCommentaryFeed>> cache;
  public final Object lock = new Object();

  public EventCommentaryCache(final Context context) {
    super();
    // Double-checked under the EventFeedCache class lock, so only the first constructor call's
    // context builds the shared store.
    if (EventFeedCache.instance == null) {
      synchronized (EventFeedCache.class) {
        if (EventFeedCache.instance == null) {
          EventFeedCache.instance = new EventFeedCache(context);
        }
      }
    }
    this.store = EventFeedCache.instance;
    // processed cache
    cache = new HashMap<>(0);
  }
}
