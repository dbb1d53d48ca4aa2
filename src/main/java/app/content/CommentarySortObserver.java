/*
 * Receives commentary feeds from an RxJava stream, sorts each feed's event list in place by
 * descending getFieldCcTime, and forwards that same feed to the callback. Subscription, errors and
 * completion are ignored.
 */
package app.content;

import java.util.Collections;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import subjects.ResultCallback;

public final class CommentarySortObserver implements Observer<EventCommentaryFeed> {

  public final ResultCallback callback;

  public CommentarySortObserver(final ResultCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onSubscribe(final Disposable d) {

  }

  @Override
  public void onNext(final EventCommentaryFeed commentaryFeed) {
    // The list returned by getEvents is reordered in place; if it is null, sorting throws and the
    // callback is not reached.
    Collections.sort(commentaryFeed.getEvents(), new EventTimeComparator());
    callback.onNext(commentaryFeed);
  }

  @Override
  public void onError(final Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
