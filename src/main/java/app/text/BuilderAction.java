package app.text;

/**
 * An action that writes to a {@link StringBuilderWriter}.
 *
 */
public interface BuilderAction {

    /** Apply this action to the specified {@code builder}.
     *
     * @param builder the target to write to
     */
    void apply(StringBuilderWriter builder);
}
