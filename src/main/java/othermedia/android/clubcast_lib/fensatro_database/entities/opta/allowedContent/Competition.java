package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

/**
 * Competition allowed by a subscription group.
 */
public class Competition {


}
