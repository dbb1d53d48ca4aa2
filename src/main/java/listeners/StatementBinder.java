package listeners;

/**
 * Static helpers that R8 gathered into one class. Only the member the built files call so far.
 */
public final class StatementBinder {

    private StatementBinder() {
    }

    /**
     * Moves a grid column by {@code delta}, wrapping within a row of {@code width} columns (the pair decoder of
     * the 3DS2 TLS socket factory steps one column left this way).
     */
    public static int shiftWrapped(int value, int modulus, int delta, int width) {
        return ((value + delta) % modulus + width) % width;
    }

    /**
     * Appends the four parts to {@code builder} and returns everything the builder holds (the
     * tournament icon URL's tail: path, query and version).
     */
    public static String appendAndBuild(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
