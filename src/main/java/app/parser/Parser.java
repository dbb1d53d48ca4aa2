package app.parser;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Pairs parsing a ParserInput into a T with a Descriptor of the parser.
 */
public interface Parser<T> {

    T parse(Decoder input);

    /**
     * Returns the descriptor of this parser.
     *
     * @return the descriptor.
     */
    SerialDescriptor describe();
}
