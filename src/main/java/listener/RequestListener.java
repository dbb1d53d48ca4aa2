package listener;

/**
 * Told when a request of a client has come back.
 */
public interface RequestListener {
    void onRequestCompleted();
}
