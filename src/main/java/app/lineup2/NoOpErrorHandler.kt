package app.lineup2

/**
 * A shared, stateless handler that drops any Throwable without logging, so the player list keeps
 * its previous contents.
 */
object NoOpErrorHandler : (Throwable) -> Unit {

    // Errors while loading the players are ignored.
    override fun invoke(error: Throwable) {}
}
