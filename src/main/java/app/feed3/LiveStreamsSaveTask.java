/*
 * Replaces the whole stored live stream table with a new list: deleteAll runs first, then
 * insertAll, so rows absent from the new list disappear.
 */
package app.feed3;

import java.util.List;

public final class LiveStreamsSaveTask implements Runnable {
    public final List list;
    public final LiveStreamsRepository repository;

    public LiveStreamsSaveTask(LiveStreamsRepository repository, List list) {
        this.repository = repository;
        this.list = list;
    }

    public void run() {
        // clear database
        repository.database.liveStreamsDao().deleteAll();

        // store in database
        repository.database.liveStreamsDao().insertAll(list);
    }
}
