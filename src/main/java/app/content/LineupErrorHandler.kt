package app.content

class LineupErrorHandler(
    private val repository: LineupPredictionPresenter,
    private val resultSubject: q4.c.a_2<Boolean>
) : (Throwable) -> Unit {
    /**
     * Failure still refreshes state, then sends false to the subject.
     */
    override fun invoke(e: Throwable) {
        repository.updateState()
        resultSubject.b(false)
        resultSubject.a()
    }
}
