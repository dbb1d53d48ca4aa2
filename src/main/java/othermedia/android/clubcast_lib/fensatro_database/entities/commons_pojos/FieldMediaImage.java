package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

/**
 * Media image entry of a media field.
 */
public class FieldMediaImage {


}
