package api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

/**
 * Content references and the full item lists of news sections as the CMS lists them.
 */
public interface FeedRequest {

    @GET("contentreferences/{id}")
    Observable<List<FieldCcContentReference>> getContent(@Path("id") String id);

    @GET("cms/sections/{section}")
    Observable<NewsCategoryFullListFeed> getSection(@Path("section") String section);
}
