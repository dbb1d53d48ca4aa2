/*
 * Ignores the received string and asks the presenter to refresh its validity each time a value
 * arrives.
 */
package app.content

class StringRefreshFunction(
    private val controller: LineupPredictionPresenter
) : (String) -> Unit {
    override fun invoke(value: String) {
        LineupPredictionPresenter.refreshValidity(controller)
    }
}
