/*
 * Wraps a bearer token as an Observable of strings, created by a RequestSubscriber given "Bearer "
 * plus the token, constantKey, zero and the cache.
 */
package app.fensatro.profile

internal class BearerTokenMapper(
    private val subscriberKind: PassKitCache,
    private val constantKey: String
) : (String) -> io.reactivex.Observable<String> {
    override fun invoke(token: String): io.reactivex.Observable<String> {
        return io.reactivex.Observable.create(RequestSubscriber("Bearer $token", constantKey, 0, subscriberKind)) as io.reactivex.Observable<String>
    }
}
