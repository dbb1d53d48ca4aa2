package app.fensatro.profile

/**
 * The success consumer of the wallet-pass request. The response body itself is not read: the pass
 * token comes from the redirect the client follows, which PayRedirectListener hands to the emitter.
 */
object MatchDateOrderComparator : (Any?) -> Unit {
    override fun invoke(body: Any?) {
    }
}
