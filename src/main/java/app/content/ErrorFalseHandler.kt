package app.content

/**
 * Turns any error into false; the throwable itself is ignored.
 */
class ErrorFalseHandler(private val resultSubject: q4.c.a_2<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        resultSubject.b(false)
    }
}
