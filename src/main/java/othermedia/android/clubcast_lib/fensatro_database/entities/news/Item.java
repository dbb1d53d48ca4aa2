package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * One news item of a category feed.
 */
public class Item {


}
