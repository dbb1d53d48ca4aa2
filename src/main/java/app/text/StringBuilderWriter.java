package app.text;

/**
 * Writer that collects everything written to it in an in-memory StringBuilder; toString returns
 * the text written so far.
 */
public final class StringBuilderWriter {

    public final Appendable output;

    public StringBuilderWriter() {

        super( );
        StringBuilder sb=new StringBuilder( );
        output=sb;
    }

    /** Runs the action on a new writer and returns the text it wrote. */
    public static String build(BuilderAction action) {

        StringBuilderWriter writer=new StringBuilderWriter( );
        action.apply(writer);
        return writer.toString( );
    }


    @Override
    public String toString() {return output.toString( );
    }

}
