/*
 * Map step that returns each profile unchanged. Before returning, it hands a non-null profile to
 * onProfileModelReceived when the repository is a FeedRepository.
 */
package app.fensatro.profile

import app.feed3.FeedRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileCacheWriter(val repository: ProfileRepository) : Function1<ClubCastProfileFeed?, ClubCastProfileFeed?> {
    override fun invoke(p1: ClubCastProfileFeed?): ClubCastProfileFeed? {
        p1?.let {
            val runnable = Runnable {
                (repository as? FeedRepository)?.onProfileModelReceived(it)
            }
            // Thread.run runs the runnable on the calling thread, so the handoff ends before p1 is
            // returned.
            Thread(runnable).run()
        }
        return p1
    }
}
