package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * RxJava mapping function whose processing depends on the mode.
 */
public final class NewsCategoryMapper implements io.reactivex.functions.Function {
    public final int mode;
    public final NewsRepository owner;

    /**
     * Constructs a new instance of NewsCategoryMapper.
     *
     * @param owner The owning instance of NewsRepository.
     * @param mode The processing mode selector
     */
    public NewsCategoryMapper(NewsRepository owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Executes the mapping function.
     *
     * Mode 0:
     *   Stores the hash of the news feed in the owner, then returns the feed.
     *
     * Other modes:
     *   Assigns each category's ID to every Item of that category.
     *
     * @param object The incoming value.
     * @return The incoming value.
     */
    @Override
    public Object apply(Object object) {
        // Any mode other than 0, such as 1 or -1, takes the list path. The value must match the
        // mode, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                NewsFeed feed = (NewsFeed) object;
                // Equal feeds give the same stored number, since it is the feed's own hashCode.
                Integer pageLimit = feed.hashCode();
                // Written under owner.latestLock, so readers holding the same lock see the latest
                // value.
                synchronized (owner.latestLock) {
                    owner.pageLimit = pageLimit;
                }
                return object;
            default:
                List<NewsCategoryFeed> _List        = (List<NewsCategoryFeed>)object;
                if(_List != null) {
                    for (int j = 0; j < _List.size(); j++) {
                        NewsCategoryFeed news = _List.get(j);
                        String categoryId = news.getId();
                        // Categories with a null ID are skipped, and their items keep their
                        // current category_id.
                        if(categoryId != null) {
                            List<Item> items = news.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                Item item = items.get(i);
                                item.setCategory_id(categoryId);
                            }
                        }
                    }
                }
                // The same list is returned, changed in place.
                return object;
        }
    }
}
