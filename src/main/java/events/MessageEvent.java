package events;

/**
 * The event the screens and trackers receive on the EventBus main thread to fetch their data again.
 * It carries nothing: receiving it is the whole message.
 */
public final class MessageEvent {
}
