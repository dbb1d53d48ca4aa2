package app.auth2;

import app.api.ApiClient;
import auth.sso.SsoAuthRepository;
import io.reactivex.Observable;
import app.fensatro.profile.DefaultProviderFunction;
import app.fensatro.profile.MetaconfigProviderComparator;
import app.fensatro.profile.MetaconfigRepository;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;

public final class PipelineFactory {

    public final ApiClient api;
    public final MetaconfigRepository session;

    public PipelineFactory(ApiClient api, MetaconfigRepository session) {
        this.api = api;
        this.session = session;
    }

    /**
     * Builds the filtered and twice-mapped pipeline over the repository's updates.
     *
     * @return  the pipeline, or {@code null} if no repository is available
     */
    public final Observable<SsoAuthRepository.AuthProvider> buildPipeline() {
        // Without a repository there is nothing to observe, so callers must handle a null
        // pipeline.
        if (session == null) {
            return null;
        }
        // The fetch starts when the pipeline is subscribed: its subject only passes on feeds that
        // arrive after a subscriber is there, and a cached feed arrives within milliseconds.
        Observable<MetaconfigurationFeed> updates = Observable.defer(session::fetchMetaconfig);

        final Observable<MetaconfigurationFeed> feed = updates.distinctUntilChanged(MetaconfigProviderComparator.INSTANCE::invoke);
        DefaultProviderFunction providerMapper = new DefaultProviderFunction(session);
        // Nesting order matters: the provider mapper wraps the filtered feed, and the
        // IdentityProviderMapper stage wraps that result.
        return feed.map(providerMapper::invoke).map(new IdentityProviderMapper(this)::invoke);
    }


}
