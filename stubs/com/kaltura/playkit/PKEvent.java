// Stand-in for the Kaltura Playkit event types (com.kaltura.playkit.PKEvent / PlayerEvent), not served by any
// registry: the events a player reports and the listener that receives them.
package com.kaltura.playkit;

public class PKEvent {

    /** The player events the stand-in reports. */
    public enum Type { stateChanged, play, playing, pause, ended, durationChanged, playheadUpdated, error }

    public interface Listener {
        void onEvent(PKEvent event);
    }

    public final Type eventType;
    /** With stateChanged: the player's new state. */
    public final PlayerState newState;
    /** With durationChanged: the media length; with playheadUpdated: the position (ms). */
    public final long value;

    public PKEvent(Type eventType, PlayerState newState, long value) {
        this.eventType = eventType;
        this.newState = newState;
        this.value = value;
    }

    public enum PlayerState { IDLE, LOADING, READY, BUFFERING }
}
