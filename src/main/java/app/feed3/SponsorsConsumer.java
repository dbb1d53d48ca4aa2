/*
 * Reads the sponsor list out of a metaconfiguration feed and finishes a BehaviorSubject with it,
 * or fails the subject when the list is missing.
 */
package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

public final class SponsorsConsumer implements io.reactivex.functions.Consumer {
    /**
     * After onComplete the BehaviorSubject gives later subscribers only the completion, so they
     * must subscribe before accept runs to see the sponsors.
     */
    public final io.reactivex.subjects.BehaviorSubject callback;

    public SponsorsConsumer(io.reactivex.subjects.BehaviorSubject callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object feed) throws Exception {

        // Any other feed type makes this cast throw ClassCastException.
        final MetaconfigurationFeed mConfig = (MetaconfigurationFeed) feed;

        // notify observer
        final List<Sponsor> sponsors = mConfig.getSponsors();
        // Only null counts as missing: an empty list is emitted and completed normally, despite
        // the "empty list" message used for the error.
        if (sponsors != null) {
            callback.onNext(sponsors);
            callback.onComplete();
        } else {
            // no sponsors returned
            callback.onError(new Throwable("empty list"));
        }
    }
}
