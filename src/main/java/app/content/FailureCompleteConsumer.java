package app.content;

public final class FailureCompleteConsumer implements j4.d_2 {

    public final io.reactivex.m_2 observer;

    public FailureCompleteConsumer(q4.c.a_2 observer) {
        this.observer=observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Errors are ignored beyond calling a() on the observer.
        Throwable error =(Throwable) value;
        ((q4.c.a_2) observer).a();
    }
}
