package app.parser;

/**
 * A {@link Parser} subtype without members of its own.
 */
public interface TypedParser<T> extends Parser<T> {
}
