package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

/**
 * One video item of a StreamAMG section or search result.
 */
public class ItemDatum {


}
