package app.parser;

import app.descriptor.Descriptor;
import app.input.ParserInput;

/**
 * Pairs parsing a ParserInput into a T with a Descriptor of the parser.
 */
public interface Parser<T> {

    T parse(ParserInput input);

    /**
     * Returns the descriptor of this parser.
     *
     * @return the descriptor.
     */
    Descriptor describe();
}
