package othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker;

/**
 * One ticker entry of an event ticker feed.
 */
public class FieldTicker {


}
