package app.queue;

/**
 * A plain queue: offer adds, poll removes the head or gives null when empty.
 */
public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
