package app.tickets;

/**
 * Supplies an RxJava Observable for a feed, chosen by its id.
 */
public interface FeedProvider {

    io.reactivex.Observable getParser(String feedId);
}
