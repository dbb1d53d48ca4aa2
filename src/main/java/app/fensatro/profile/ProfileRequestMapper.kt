/*
 * Turns an auth token into a profile request. The access token is sent as a Bearer header, the
 * call runs on the io scheduler, and each result passes through ProfileCacheWriter.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import app.feed3.FeedRepository
import za.ClubCmsRequest

class ProfileRequestMapper(val  repository: FeedRepository): Function1<AuthToken, io.reactivex.Observable<ClubCastProfileFeed?>?> {
    override fun invoke(p1: AuthToken): io.reactivex.Observable<ClubCastProfileFeed?>? {
        val authHeader = "Bearer ${p1.accessToken}"
        val retrofit = repository.storage?.createService(null) as ClubCmsRequest
        // When fetchProfile returns null, this returns null instead of an Observable.
        return retrofit.fetchProfile(authHeader)?.let{
            it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).let {
                it.map(ProfileCacheWriter(repository))
            }
        }
    }
}
