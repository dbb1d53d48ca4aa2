/*
 * Sorts a sponsor list in place with SponsorLevelComparator when it has entries, then forwards
 * that same list to the callback. Null and empty lists are forwarded unsorted.
 */
package app.content;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import subjects.ResultCallback;

public final class SponsorListConsumer implements Consumer<List<Sponsor>> {

  public final ResultCallback<List<Sponsor>> callback;

  public SponsorListConsumer(final ResultCallback<List<Sponsor>> callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void accept(final List<Sponsor> sponsors) throws Exception {
    if (sponsors != null && sponsors.size() > 0) {
      Collections.sort(sponsors, new SponsorLevelComparator());
    }
    callback.onNext(sponsors);
  }
}
