/*
 * Replaces the stored set of news categories. On run it deletes every category through the
 * repository database's news DAO, then inserts the list it was given.
 */
package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

/**
 * Writing categories to database in background.
 */
public final class CategoryWriteTask implements Runnable {

    public final NewsRepository repository;

    public final List<NewsCategoryFeed> categories;

    public CategoryWriteTask(NewsRepository repository, List<NewsCategoryFeed> categories) {

        this.repository = repository;
        this.categories = categories;
    }

    @Override
    public final void run() {

        repository.database.newsDao().deleteAllCategories();
        // If the list is empty, no categories are stored after the delete.
        repository.database.newsDao().insertCategories(categories);
    }
}
