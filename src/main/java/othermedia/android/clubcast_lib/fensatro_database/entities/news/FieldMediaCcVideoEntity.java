package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Video entity of a media field.
 */
public class FieldMediaCcVideoEntity {


}
