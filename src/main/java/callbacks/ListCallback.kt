package callbacks

/**
 * A list result handed back to a screen (onResult, then onComplete) that the screen subscribes to:
 * the shared result subject.
 */
typealias ListCallback<T> = subjects.ResultCallback<T>
