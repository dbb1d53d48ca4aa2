package app.text;

import app.notifications.AbstractDecoder;

/**
 * An action that writes to an {@link AbstractDecoder}.
 *
 */
public interface BuilderAction {

    /** Apply this action to the specified {@code builder}.
     *
     * @param builder the target to write to
     */
    void apply(AbstractDecoder builder);
}
