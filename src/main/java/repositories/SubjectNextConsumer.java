/*
 * Adapts a Subject to a Consumer, so each value a stream's subscribe hands it is pushed into that
 * subject with onNext.
 */
package repositories;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

/**
 * Passes each value on to the subject.
 */
public final class SubjectNextConsumer<T> implements Consumer<T> {

    public final Subject<T> subject;

    public SubjectNextConsumer(Subject<T> subject) {
        this.subject = subject;
    }

    @Override
    public void accept(T value) {
        subject.onNext(value);
    }
}
