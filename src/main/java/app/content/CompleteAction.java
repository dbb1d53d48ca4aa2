/*
 * An RxJava completion action that passes completion on to a sponsor-list ResultCallback;
 * SponsorRepository.loadSponsors uses it as the onComplete handler.
 */
package app.content;

import java.util.List;

import io.reactivex.functions.Action;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import subjects.ResultCallback;

public final class CompleteAction implements Action {

  public final ResultCallback<List<Sponsor>> callback;

  public CompleteAction(final ResultCallback<List<Sponsor>> callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void run() throws Exception {
    callback.onComplete();
  }
}
