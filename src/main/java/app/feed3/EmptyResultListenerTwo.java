package app.feed3;

import okhttp3.Response;
import app.network2.ResponseListener;

/**
 * Empty responder as a convenience class
 */
public final class EmptyResultListenerTwo implements ResponseListener {

    /**
     * Ignores every response, for callers that must supply a listener but don't need the result.
     */
    @Override
    public final void onResponse(Response response) {
        // no action here
    }
}
