package app.content;

import java.util.ArrayList;
import java.util.List;

public final class FallbackListConsumer implements j4.d_2 {


    public final io.reactivex.m_2 observer;
    public final List items;

    public FallbackListConsumer(q4.c.a_2 observer, ArrayList items) {
        this.observer=observer;
        this.items=items;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The error is not inspected; the existing items are passed on and a() is called.
        Throwable error = (Throwable) value;
        q4.c.a_2 emitter = (q4.c.a_2) observer;
        emitter.b(items);
        emitter.a();
    }
}
