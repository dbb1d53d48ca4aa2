package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;

/**
 * Task that writes a fixture list feed through the owning
 * repository's fixture DAO.
 */
public final class FixtureWriteTask implements Runnable {
    /**
     * Owning instance of FixtureRepository.
     */
    public final FixtureRepository owner;
    public final FixtureListFeed feed;

    /**
     * Constructs a new instance of FixtureWriteTask.
     *
     * @param owner The owning instance of FixtureRepository.
     * @param feed The fixture list feed to persist.
     */
    public FixtureWriteTask(FixtureRepository owner, FixtureListFeed feed) {
        this.owner = owner;
        // Kept by reference, not copied, so changes made to the feed before run() are written too.
        this.feed = feed;
    }

    /**
     * Executes the task.
     */
    @Override
    public void run() {
        // b() is called before c(feed), each on its own f() result.
        owner.database.fixtureDao().deleteAllFixtureLists();
        owner.database.fixtureDao().insertFixtureList(feed);
    }
}
