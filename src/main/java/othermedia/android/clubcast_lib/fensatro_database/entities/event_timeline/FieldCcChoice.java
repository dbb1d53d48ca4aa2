package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

/**
 * Choice of a quiz question.
 */
public class FieldCcChoice {


}
