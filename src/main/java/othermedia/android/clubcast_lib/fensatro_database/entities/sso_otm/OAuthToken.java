package othermedia.android.clubcast_lib.fensatro_database.entities.sso_otm;

/**
 * Base class of the OAuth token entities.
 */
public class OAuthToken {


}
