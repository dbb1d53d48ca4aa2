/*
 * Fetches sponsors through the shared ConfigHolder's SponsorApi and returns a ResultCallback for
 * the caller to read the outcome from. loadSponsors pipes the API observable into an intermediate
 * subject. It then subscribes to that subject to sort the list and pass it, an error, or
 * completion on to the returned callback. Both legs subscribe on the worker scheduler and deliver
 * on the delivery scheduler.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import observers.CallbackObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import app.feed3.ConfigHolder;
import repositories.SubjectErrorConsumer;
import repositories.SubjectNextConsumer;
import schedulers.SchedulerProvider;
import sources.SponsorApi;
import subjects.ResultCallback;

public final class SponsorRepository {

  public static SponsorRepository instance;

  public final ConfigHolder store;

  public SponsorRepository(final Context context) {
    super();
    // The shared ConfigHolder is created with this context only if it is absent.
    if (ConfigHolder.instance == null) {
      synchronized (ConfigHolder.class) {
        if (ConfigHolder.instance == null) {
          ConfigHolder.instance = new ConfigHolder(context);
        }
      }
    }
    this.store = ConfigHolder.instance;
  }

  @SuppressLint("CheckResult")
  public final ResultCallback<List<Sponsor>> loadSponsors() {
    final ResultCallback<List<Sponsor>> response = new ResultCallback<>();
    // receives the raw sponsor list from the store
    final ResultCallback<List<Sponsor>> sponsorSubject = new ResultCallback<>();
    final SponsorApi api = store.api;
    Observable sponsors;
    // Only the getSponsors call runs under the api's monitor; the subscription happens outside it.
    synchronized (api) {
      sponsors = api.getSponsors();
    }
    sponsors.subscribeOn(SchedulerProvider.WORKER)
            .observeOn(SchedulerProvider.DELIVERY)
            .subscribe(new CallbackObserver<>(new SubjectNextConsumer(sponsorSubject),
                    new SubjectErrorConsumer(sponsorSubject), Functions.EMPTY_ACTION));
    // The list goes into sponsorSubject first and is then passed on to response.
    // SubjectErrorConsumer passes errors on, so this chain hands an error to response.
    sponsorSubject.subscribeOn(SchedulerProvider.WORKER)
            .observeOn(SchedulerProvider.DELIVERY)
            .subscribe(new SponsorListConsumer(response), new SubjectErrorConsumer(response), new CompleteAction(response));
    // This is returned before the fetch finishes, so the caller gets results only through this
    // callback.
    return response;
  }
}
