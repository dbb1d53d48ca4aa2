package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/**
 * Extra entry of a news article.
 */
public class Extra {


}
