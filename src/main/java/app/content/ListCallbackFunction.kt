package app.content

class ListCallbackFunction(private val listener: PredictionManager.ScoreListCallback?):
    (List<Prediction<Score>>) -> Unit{
    override fun invoke(triple: List<Prediction<Score>>) {
        // With a null listener the loaded scores are dropped.
        listener?.onScoresLoaded(triple)
    }

}
