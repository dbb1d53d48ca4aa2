package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

/**
 * One item of a content or merchandise feed.
 */
public class FieldCcFeedItem {


}
