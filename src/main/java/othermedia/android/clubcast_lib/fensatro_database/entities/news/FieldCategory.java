package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Category field of a content reference.
 */
public class FieldCategory {


}
