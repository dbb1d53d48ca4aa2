package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

/**
 * Task that sets the merchandise feed's id to "0" and writes it
 * through the merchandise DAO of the owning repository's database.
 */
public final class MerchandiseResetTask implements Runnable {
	/**
	 * Owning instance of MerchandiseRepository.
	 */
	public final MerchandiseRepository owner;

	/**
	 * The merchandise feed to persist.
	 */
	public final MerchandiseFeed feed;

	/**
	 * Constructs a new instance of MerchandiseResetTask.
	 *
	 * @param owner The owning instance of MerchandiseRepository.
	 * @param feed  The merchandise feed to persist.
     */
	public MerchandiseResetTask(MerchandiseRepository owner, MerchandiseFeed feed) {
		this.owner = owner;
		this.feed = feed;
	}

	/**
	 * Executes the task.
	 */
	@Override
	public void run() {
		MerchandiseFeed model = this.feed;
		// This changes the caller's own feed object, so the caller also sees id "0" after run().
		model.setId("0");
		// c() is called before d(model), each on its own k() result.
		owner.database.merchandiseFeedDao().deleteAll();
		owner.database.merchandiseFeedDao().insert(model);
	}
}
