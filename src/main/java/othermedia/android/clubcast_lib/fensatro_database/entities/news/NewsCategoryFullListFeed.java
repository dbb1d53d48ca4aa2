package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.room.Entity;

/**
 * Full item list of one news category, read and deleted by id. It is a NewsCategoryFeed kept in
 * its own table, with the same columns.
 */
@Entity
public class NewsCategoryFullListFeed extends NewsCategoryFeed {
}
