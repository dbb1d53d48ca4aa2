package repositories;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

/**
 * Passes an error on to the subject, which ends it.
 */
public final class SubjectErrorConsumer implements Consumer<Throwable> {

    public final Subject<?> subject;

    public SubjectErrorConsumer(Subject<?> subject) {
        this.subject = subject;
    }

    @Override
    public void accept(Throwable error) {
        subject.onError(error);
    }
}
