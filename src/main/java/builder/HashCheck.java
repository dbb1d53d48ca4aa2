package builder;

/**
 * Hash code built from field values in the order they are appended: value starts at 17 and each
 * value multiplies it by 37 and adds the value's hash code, 0 for null.
 */
public final class HashCheck {

    public int value = 17;

    public HashCheck append(Object field) {
        value = value * 37 + (field == null ? 0 : field.hashCode());
        return this;
    }
}
