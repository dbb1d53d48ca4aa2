package app.fensatro.profile

internal class BearerTokenMapper(
    private val subscriberKind: PassKitService,
    private val constantKey: String
) : (String) -> q4.c<PassKitDelete> {
    /**
     * Expects the bare token; the Bearer scheme prefix is added here.
     */
    override fun invoke(token: String): q4.c<PassKitDelete> {
        return io.reactivex.Observable.create(RequestSubscriber("Bearer $token", constantKey, 0, subscriberKind))
    }
}
