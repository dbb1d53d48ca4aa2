package app.content;

public final class ErrorCompleteConsumer implements j4.d_2 {

    public final io.reactivex.m_2 observer;

    public ErrorCompleteConsumer(q4.c.a_2 observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The error is not inspected; every failure just calls a() on the observer.
        Throwable error = (Throwable) value;
        ((q4.c.a_2) observer).a();
    }
}
