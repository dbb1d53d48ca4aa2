package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;

/**
 * Task that writes a list of content references through the
 * owning repository's database.
 */
public final class ListWriteTask implements Runnable {
    /**
     * Owning instance of ContentReferenceRepository.
     */
    public final ContentReferenceRepository owner;

    /**
     * List of content references to write to the database.
     */
	public final List<FieldCcContentReference> list;

    /**
     * Constructs a new instance of ListWriteTask.
     *
     * @param owner The owning instance of ContentReferenceRepository.
     * @param list  The list of content references to persist.
     */
	public ListWriteTask(ContentReferenceRepository owner, List<FieldCcContentReference> list) {
		this.owner = owner;
		// Kept by reference, not copied, so edits to the list before run() are written too.
		this.list = list;
	}

	/**
     * Executes the task.
     */
	@Override
	public void run() {
        // b() is called before a(list), each on its own o() result.
        owner.database.contentReferenceDao().deleteAllContentReferences();
        owner.database.contentReferenceDao().insertContentReferences(list);
	}
}
