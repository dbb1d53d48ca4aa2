package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

/**
 * Call-to-action field of a content reference.
 */
public class FieldCcCta {


}
