package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

/**
 * Thumbnail of a quiz.
 */
public class FieldCcQuizThumbnail {


}
