/*
 * Maps each AuthToken to an Observable<String> driven by a ConnectionSubscriber that is given key,
 * the token's access token and owner.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

import app.feed3.ClubFeedConfig

class TokenMapper(owner: ClubFeedConfig, private val key: String) : (AuthToken) -> io.reactivex.Observable<String> {

    private val owner: PassKitCache = owner

    override fun invoke(token: AuthToken): io.reactivex.Observable<String> {
        // A null accessToken throws NullPointerException here.
        return io.reactivex.Observable.create(ConnectionSubscriber(key, token.accessToken!!, owner)) as io.reactivex.Observable<String>
    }
}
