/*
 * Maps six notification switches in preferences to topic tags and, on reset, pushes those tags as
 * the user's tags when someone is signed in. loadTags reads each PrefsHelper setting and appends
 * its tag in a fixed order. resetTags loads the tags, makes sure the AppCache singleton exists,
 * and runs UpdateUserTagsGenerator on the worker scheduler. The result goes to TagsUpdatedHandler
 * or TagsUpdateFailedHandler on the delivery scheduler.
 */
package app.content;

import android.content.Context;

import java.util.ArrayList;

import common.TagsUpdateFailedHandler;
import common.TagsUpdatedHandler;
import app.fensatro.profile.ConsumerAdapter;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import notifications.NotificationTopicsBase;
import observers.CallbackObserver;
import imageloading.PrefsHelper;
import schedulers.SchedulerProvider;

public final class NotificationTopicsProvider extends NotificationTopicsBase {

  public static final NotificationTopicsProvider INSTANCE = new NotificationTopicsProvider();

  /**
   * Prefs
   *
   * @param context the context
   * @return the notification topics enabled in the preferences
   */
  @Override
  public final ArrayList<String> loadTags(android.content.Context context) {
    final ArrayList<String> response = new ArrayList<>();
    boolean hasMatch = PrefsHelper.getNotificationSetting(context, "nots_match");
    boolean hasNews = PrefsHelper.getNotificationSetting(context, "nots_news");
    boolean hasGoals = PrefsHelper.getNotificationSetting(context, "nots_goals");
    boolean hasVideos = PrefsHelper.getNotificationSetting(context, "nots_highlights");
    boolean hasMarketing = PrefsHelper.getNotificationSetting(context, "nots_marketing");
    boolean hasTickets = PrefsHelper.getNotificationSetting(context, "nots_tickets");
    // The order is fixed as match, news, goals, highlights, marketing, tickets; for example, with
    // only news and tickets on, the result is [news, tickets].
    if (hasMatch) {
      response.add("match");
    }
    if (hasNews) {
      response.add("news");
    }
    if (hasGoals) {
      response.add("goals");
    }
    if (hasVideos) {
      response.add("highlights");
    }
    if (hasMarketing) {
      response.add("marketing");
    }
    if (hasTickets) {
      response.add("tickets");
    }
    return response;
  }


  /**
   * Reset main tags
   *
   * @param context the context
   */
  @Override
  public final void resetTags(final Context context) {
    // Tags are read before the cache check, so preferences are read even when no update follows.
    final ArrayList<String> tags = loadTags(context);
    if (AppCache.instance == null) {
      synchronized (AppCache.class) {
        if (AppCache.instance == null) {
          AppCache.instance = new AppCache(context);
        }
      }
    }
    final AppCache cache = AppCache.instance;
    // This re-checks after the lazy creation; a null cache ends the reset with no update.
    if (cache == null) {
      return;
    }

    Observable observable;
    // Without a signed-in user no update is made and the tags are not kept for later.
    if (cache.mediaCache.getSsoToken().isLoggedIn()) {
      // The generator receives the cache and the tag list and runs only when the observable below
      // is subscribed.
      observable = new ObservableCreate<>(new UpdateUserTagsGenerator(cache, tags));
      // the subscription below is made on the scheduled observable
      observable = observable.subscribeOn(SchedulerProvider.WORKER).observeOn(SchedulerProvider.DELIVERY);
    } else {
      observable = null;
    }

    if (observable != null) {
      // Both handlers are wrapped in ConsumerAdapter with the value 5, and completion runs the
      // empty action.
      observable.subscribe(new CallbackObserver<>(new ConsumerAdapter(5, TagsUpdatedHandler.INSTANCE),
              new ConsumerAdapter(5, TagsUpdateFailedHandler.INSTANCE), Functions.EMPTY_ACTION));
    }

  }
}
