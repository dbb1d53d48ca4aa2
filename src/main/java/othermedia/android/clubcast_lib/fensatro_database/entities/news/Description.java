package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Description of a tag term.
 */
public class Description {


}
