package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Content entry of a news article.
 */
public class FieldContent {


}
