/*
 * Declares Retrofit GET calls for the feed endpoints; each string argument fills the matching
 * braces in the relative path, and each result arrives as an RxJava Observable of the parsed body.
 */
package fensatro;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

/**
 * CMS content: match commentary, fixtures, news categories and items, and squads.
 */
public interface FensatroRequest {

    @GET("commentary/{bucket}")
    Observable<EventCommentaryFeed> fetchEvents(@Path("bucket") String bucket);

    @GET("fixtures/{bucket}")
    Observable<FixtureListFeed> fetchFixtures(@Path("bucket") String bucket);

    /**
     * Takes no argument and returns a JSON array, parsed as a list.
     */
    @GET("news/categories")
    Observable<List<NewsCategoryFeed>> fetchCategories();

    @GET("news/{path}")
    Observable<NewsFeed> fetchNews(@Path("path") String path);

    @GET("players/{team}")
    Observable<PlayersFeed> fetchPlayers(@Path("team") String team);
}
