package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Hero media field.
 */
public class FieldHeroMedia {


}
