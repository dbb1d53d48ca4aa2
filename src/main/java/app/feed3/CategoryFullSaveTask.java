/*
 * Replaces the stored full list for one category. On run it deletes the stored row for the
 * category id through the repository database's news DAO, then inserts the given feed.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

/**
 * Writing new category news detail in background.
 */
public final class CategoryFullSaveTask implements Runnable {

    public final NewsRepository repository;

    public final String categoryId;

    public final NewsCategoryFullListFeed feed;

    public CategoryFullSaveTask(NewsRepository repository, String id, NewsCategoryFullListFeed feed) {

        this.repository = repository;
        this.categoryId = id;
        this.feed = feed;
    }

    @Override
    public final void run() {

        // Deleting first means the old list for this id is gone before the new feed is written.
        repository.database.newsDao().deleteCategoryFullListById(categoryId);
        repository.database.newsDao().insertCategoryFullList(feed);
    }
}
