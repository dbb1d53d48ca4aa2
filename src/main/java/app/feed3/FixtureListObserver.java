package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

/**
 * Passes each fixture list of a refresh (the stored one, then the fetched one) into the
 * repository's feedLiveData. A refresh's error or completion stays here, so the live data keeps
 * serving the refreshes that follow.
 */
public final class FixtureListObserver implements io.reactivex.Observer {
    public final FixtureRepository owner;

    public FixtureListObserver(FixtureRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        FixtureListFeed feed = (FixtureListFeed) o;
        if (feed != null) {
            owner.feedLiveData.onNext(feed);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
