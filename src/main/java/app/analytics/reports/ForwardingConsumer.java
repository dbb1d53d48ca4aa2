package app.analytics.reports;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each item to a Kotlin function (kind tells the callers' uses apart).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ForwardingConsumer implements Consumer<Object> {

    public final int kind;
    public final Function1 function;

    public ForwardingConsumer(Function1 function) {
        this(0, function);
    }

    public ForwardingConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object item) {
        function.invoke(item);
    }
}
