package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Hero field of a content reference.
 */
public class FieldHero {


}
