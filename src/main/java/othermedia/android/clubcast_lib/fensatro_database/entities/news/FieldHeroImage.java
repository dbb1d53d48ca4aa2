package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Hero image field.
 */
public class FieldHeroImage {


}
