/*
 * Stores one news item under its path alias. On run it sets the feed's id to the alias, deletes
 * any stored item with that id, then inserts the feed. A null feed, path or alias makes run do
 * nothing.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Writing news in background thread.
 */
public final class NewsSaveTask implements Runnable {

    public final NewsRepository repository;

    public final NewsFeed feed;


    public NewsSaveTask(NewsRepository repository, NewsFeed feed) {

        this.repository = repository;
        this.feed = feed;
    }


    @Override
    public final void run() {

        if (feed != null) {

            if (!(feed.getPath() == null)) {

                if (!(feed.getPath().getAlias() == null)) {

                    String contentID = feed.getPath().getAlias();
                    // The id is set before the insert so the stored row carries the alias, which
                    // matches the path that NewsRepository.loadNewsItem passes to getNewsById.
                    feed.setId(contentID);

                    repository.database.newsDao().deleteNewsById(contentID);
                    repository.database.newsDao().insertNews(feed);
                }
            }
        }
    }
}
