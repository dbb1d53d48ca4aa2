package app.content;

import java.util.ArrayList;
import java.util.List;

public final class RefreshErrorConsumer implements j4.d_2 {

    public final io.reactivex.m_2 observer;
    public final TabManager owner;
    public final List items;

    public RefreshErrorConsumer(TabManager owner, ArrayList items, q4.c.a_2 observer) {
        this.owner = owner;
        this.items = items;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        Throwable it = (Throwable) value;
        items.size();
        owner.getClass();
        // On error the last built items are passed on unchanged instead of being cleared.
        q4.c.a_2 emitter = (q4.c.a_2) observer;
        emitter.b(items);
        emitter.a();
    }
}
