/*
 * Wraps an error, its event info and a mode as a ListenerSet event. invoke forwards onError to a
 * PlaybackListener only when mode is 0.
 */
package listeners;

import dispatch.ListenerSet;

public final class ErrorEventInvoker implements ListenerSet.Event {

    public final PlaybackListener.EventInfo listener;

    public final Exception error;

    public final int mode;
    public ErrorEventInvoker(PlaybackListener.EventInfo listener, Exception error,int mode) {
        this.mode=mode;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void invoke(Object listener) {
        // The listener must be a PlaybackListener, or the cast throws ClassCastException.
        switch (mode){
            case 0:
                ((PlaybackListener) listener).onError(this.listener, error);
                break;
            // Any mode other than 0 delivers no callback.
            default:
                ((PlaybackListener)listener).getClass();
        }
    }
}
