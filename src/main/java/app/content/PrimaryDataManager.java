/*
 * A PredictionBaseController that creates the shared EventTimelineRepository with its context if
 * none exists yet, then keeps that instance as store.
 */
package app.content;

import android.content.Context;

import app.feed3.EventTimelineRepository;

public final class PrimaryDataManager extends PredictionBaseController {


  public static PrimaryDataManager instance;
  public final EventTimelineRepository store;

  public PrimaryDataManager(final Context context) {
    super(context);
    if (EventTimelineRepository.instance == null) {
      synchronized (EventTimelineRepository.class) {
        if (EventTimelineRepository.instance == null) {
          EventTimelineRepository.instance = new EventTimelineRepository(context);
        }
      }
    }
    this.store = EventTimelineRepository.instance;
  }

}
