package listeners;

import app.network2.ResponseListener;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;
import io.reactivex.ObservableEmitter;
import okhttp3.Response;

/**
 * Error reporting for the feed emitters, and the response listener handed to the API clients.
 * emitError, logEvent and reportError are one step under three names: the named error
 * ("not_connected", "feed_error", ...) goes to the emitter's subscriber.
 */
public class Analytics implements ResponseListener {

    /**
     * Responses are passed on unchanged; nothing is recorded from them.
     */
    @Override
    public void onResponse(Response response) {
    }

    public static void emitError(String type, ObservableEmitter<?> emitter) {
        emitter.onError(new Throwable(type));
    }

    public static void logEvent(String type, ObservableEmitter<?> emitter) {
        emitError(type, emitter);
    }

    public static void reportError(String type, ObservableEmitter<?> emitter) {
        emitError(type, emitter);
    }

    /** Fills an event's category, label and action. */
    public static void populate(CcaEventData event, String category, String label, String action) {
        event.setCategory(category);
        event.setLabel(label);
        event.setAction(action);
    }

    public static StringBuilder concat(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }
}
