/*
 * Room DAO for news data over three tables. It bulk-inserts categories and singly inserts a news
 * item or a full category list. It reads as Maybes, and its deletes either clear all categories or
 * remove one row by id.
 */
package app.database2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import io.reactivex.Maybe;


@Dao
public interface NewsDao {

    /**
     * Conflict strategy 1 replaces an existing row with the same key.
     */
    @Insert(onConflict = 1)
    void insertCategories(List<NewsCategoryFeed> newsCategoryList);

    @Insert(onConflict = 1)
    void insertNews(NewsFeed news);

    @Insert(onConflict = 1)
    void insertCategoryFullList(NewsCategoryFullListFeed newsCategoryFullListFeed);

    @Query("SELECT * FROM NewsCategoryFeed")
    Maybe<List<NewsCategoryFeed>> getAllCategories();

    /**
     * The id is bound as a parameter; no match yields an empty Maybe.
     */
    @Query("SELECT * FROM NewsFeed WHERE id = (:id)")
    Maybe<NewsFeed> getNewsById(String id);

    @Query("SELECT * FROM NewsCategoryFullListFeed WHERE id = (:id)")
    Maybe<NewsCategoryFeed> getCategoryFullListById(String id);

    @Query("DELETE  FROM NewsCategoryFeed")
    void deleteAllCategories();

    @Query("DELETE FROM NewsFeed WHERE id = (:id)")
    void deleteNewsById(String id);

    @Query("DELETE  FROM NewsCategoryFullListFeed WHERE id = (:id)")
    void deleteCategoryFullListById(final String id);
}
