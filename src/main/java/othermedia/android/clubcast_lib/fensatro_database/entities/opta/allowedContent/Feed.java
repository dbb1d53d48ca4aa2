package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

/**
 * Feed type allowed by a subscription group.
 */
public class Feed {


}
