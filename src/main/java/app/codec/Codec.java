package app.codec;

/**
 * Base of the codecs: a named set of code parameters, either the private (decoding) or the public
 * (encoding) half.
 */
public abstract class Codec {
    public final boolean isPrivate;
    public final String name;

    protected Codec(boolean isPrivate, String name) {
        this.isPrivate = isPrivate;
        this.name = name;
    }
}
