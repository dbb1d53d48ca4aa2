package subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * A result handed back by a repository before it is ready: the repository pushes values into it
 * (onNext / onResult, then onComplete or onError) and callers subscribe to it like any
 * observable. It keeps the latest value, so an observer that subscribes after the value arrived
 * (for example a cached callback picked up again on resume) still receives it, also once the
 * result has ended (a check that answered and completed before its caller subscribed).
 */
public final class ResultCallback<T> extends Subject<T> {

    private final ReplaySubject<T> subject = ReplaySubject.createWithSize(1);

    /** Same as onNext: delivers one result to the observers. */
    public void onResult(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
