/*
 * Recomputes and publishes the presenter's validity on every size emission.
 */
package app.content

class LineupUpdateFunction(private val presenter: LineupPredictionPresenter) : (Int) -> Unit{
    override fun invoke(integer: Int) {
        LineupPredictionPresenter.refreshValidity(this.presenter)

    }
}
