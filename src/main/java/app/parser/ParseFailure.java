/*
 * IllegalArgumentException whose cause must be a MissingFieldsException.
 */
package app.parser;

public class ParseFailure extends IllegalArgumentException {

    public ParseFailure(final String message, final MissingFieldsException cause) {
        super(message, cause);
    }
}
