package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

/**
 * Image field of a content reference.
 */
public class FieldImage {


}
