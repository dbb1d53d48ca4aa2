package app.content

object SilentErrorFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Silent error handling
    }
}
