/*
 * Finishes an emitter with a fetched list, picking the save path by index. Index 0 treats owner as
 * a LiveStreamsRepository and saves before emitting. Any other index treats it as a
 * ContentReferenceRepository and emits before saving. Saves go through run(), so they finish on
 * the consumer's thread before onComplete.
 */
package app.feed3;

import java.util.List;

import app.fensatro.profile.FeedCache;

/**
 * Consumer that stores a fetched list in the database and forwards it to the emitter
 */
public final class IndexedConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;
    public final FeedCache owner;
    /**
     * Must match the runtime class of owner, or the cast in accept throws ClassCastException.
     */
    public final int index;

    public IndexedConsumer(FeedCache owner, io.reactivex.ObservableEmitter emitter, int index) {
        this.index = index;
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object fetched) {

        switch (index) {
            case 0: {
                final LiveStreamsRepository repository = (LiveStreamsRepository) owner;
                final List result = (List) fetched;

                // store in database
                if (result != null) {
                    final Runnable runnable = new LiveStreamsSaveTask(repository, result);
                    final Thread saveThread = new Thread(runnable);
                    saveThread.run();
                }

                // emit and complete
                final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                // A null list skips the save but still goes to onNext, where the RxJava 2 emitter
                // turns it into a NullPointerException error and the onComplete that follows has
                // no effect.
                createEmitter.onNext(result);
                createEmitter.onComplete();
                break;
            }
            default: {
                final ContentReferenceRepository repository = (ContentReferenceRepository) owner;
                final List result = (List) fetched;

                // emit result
                final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                // Subscribers get the list before ListWriteTask writes it; a null list is
                // signalled as a NullPointerException error by the RxJava 2 emitter, as in index
                // 0.
                createEmitter.onNext(result);

                // store in database
                if (result != null) {
                    final Runnable runnable = new ListWriteTask(repository, result);
                    final Thread saveThread = new Thread(runnable);
                    // run() executes the write synchronously, so onComplete is called only after
                    // it returns.
                    saveThread.run();
                }

                // complete emitter
                createEmitter.onComplete();
                break;
            }
        }
    }
}
