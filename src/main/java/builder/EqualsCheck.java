package builder;

import java.util.Objects;

/**
 * Field-by-field equality check. result starts true and turns false at the first pair of values
 * that differ; later appends leave it false.
 */
public final class EqualsCheck {

    public boolean result = true;

    public EqualsCheck append(Object left, Object right) {
        if (result) {
            result = Objects.equals(left, right);
        }
        return this;
    }
}
