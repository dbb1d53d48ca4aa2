package rxobservers.core.source

/**
 * Receiver that a source is subscribed with.
 */
interface SourceObserver
