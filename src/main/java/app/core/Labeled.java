package app.core;

/**
 * An object which has a label.
 */
public interface Labeled {

    /**
     * Get the label associated with this object.
     *
     * @return the label.
     */
    String label();
}
