package app.tickets;

public interface FeedProvider {

    /**
     * Returns the parser used for the given feed id.
     */
    q4.s_2 getParser(String feedId);
}
