package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

import app.feed3.PassKitCacheImpl

class TokenMapper(owner: PassKitCacheImpl, private val key: String) : (AuthToken) -> q4.c<*> {

    private val owner: PassKitCache = owner

    /**
     * Each call builds a fresh ConnectionSubscriber from key, the token's accessToken and owner.
     */
    override fun invoke(token: AuthToken): q4.c<*> {
        return io.reactivex.Observable.create(ConnectionSubscriber(key, token.accessToken, owner))
    }
}
