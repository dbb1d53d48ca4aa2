package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileRolesHandler(
    private val resultSubject: io.reactivex.ObservableEmitter<Boolean>,
    private val repository: ProfileRolesRepository
) : (ClubCastProfileFeed?) -> Unit {
    /**
     * The feed is stored even when null or roleless, before the subject hears the result.
     */
    override fun invoke(data: ClubCastProfileFeed?) {
        repository.feed = data
        // The profile counts only when it carries at least one role.
        resultSubject.onNext(data?.roles != null && !data.roles.isEmpty())
        resultSubject.onComplete()
    }
}
