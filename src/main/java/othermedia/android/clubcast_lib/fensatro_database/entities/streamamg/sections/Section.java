package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

/**
 * One section of a StreamAMG section feed.
 */
public class Section {


}
