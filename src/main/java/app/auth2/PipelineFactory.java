package app.auth2;

import app.api.ApiClient;
import app.fensatro.profile.DefaultProviderFunction;
import app.fensatro.profile.MetaconfigProviderComparator;
import app.fensatro.profile.MetaconfigRepository;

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
    public final q4.s_2 buildPipeline() {
        // Without a repository there is nothing to observe, so callers must handle a null
        // pipeline.
        if (session == null) {
            return null;
        }
        u5.b_2 updates = session.observe();

        androidx.fragment.app.l_2 predicate = new androidx.fragment.app.l_2(1, MetaconfigProviderComparator.INSTANCE);

        final q4.e feed =  new q4.e<>(updates, predicate);
        androidx.activity.result.a_2 providerMapper = new androidx.activity.result.a_2(3, new DefaultProviderFunction(session));
        // Nesting order matters: the provider mapper wraps the filtered feed, and the
        // PipelineResultMapper stage wraps that result.
        return new q4.s_2<>(new q4.s_2<>(feed, providerMapper), new androidx.paging.b_2(13, new PipelineResultMapper(this)));
    }


}
