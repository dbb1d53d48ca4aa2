package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * RxJava consumer that stores a feed response and passes it to the emitter,
 * depending on the mode.
 */
public final class NewsResultHandler implements io.reactivex.functions.Consumer {
    public final int mode;
    public final NewsRepository owner;
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new instance of NewsResultHandler.
     *
     * @param owner The owning instance of NewsRepository.
     * @param emitter The emitter that receives the result.
     * @param mode The processing mode selector
     */
    public NewsResultHandler(NewsRepository owner, io.reactivex.ObservableEmitter emitter, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.emitter = emitter;
    }

    /**
     * Handles a feed response.
     *
     * Mode 0:
     *   Saves a non-null NewsFeed, then emits it and completes.
     *
     * Other modes:
     *   Writes a non-null list of NewsCategoryFeed, then emits it and completes.
     *
     * @param object The response object.
     */
    @Override
    public void accept(Object object) {
        // The emitter cast below cannot fail, since the only constructor takes a io.reactivex.ObservableEmitter.
        io.reactivex.ObservableEmitter e = emitter;
        // Any mode other than 0 takes the list path. Mode 0 needs a NewsFeed, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                NewsFeed _Object     = (NewsFeed)object;
                if(_Object != null)
                    new Thread(new NewsSaveTask(owner, _Object)).run();
                ((io.reactivex.ObservableEmitter) e).onNext(_Object);
                ((io.reactivex.ObservableEmitter) e).onComplete();
                return;
            default:
                // This cast is unchecked, so a list with the wrong element type is not caught
                // here.
                List<NewsCategoryFeed>_List = (List<NewsCategoryFeed>)object;
                if(_List != null)
                    new Thread(new CategoryWriteTask(owner, _List)).run();
                ((io.reactivex.ObservableEmitter) e).onNext(_List);
                ((io.reactivex.ObservableEmitter) e).onComplete();
                return;
        }
    }
}
