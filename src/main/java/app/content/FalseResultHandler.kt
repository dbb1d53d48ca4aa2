package app.content

/**
 * Any failure is reported to the subject as a false result.
 */
class FalseResultHandler(private val resultSubject: q4.c.a_2<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        resultSubject.b(false)
    }
}
