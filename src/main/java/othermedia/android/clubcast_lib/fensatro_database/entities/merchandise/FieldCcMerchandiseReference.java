package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

/**
 * Merchandise entry of a merchandise feed.
 */
public class FieldCcMerchandiseReference {


}
