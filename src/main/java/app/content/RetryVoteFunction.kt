/*
 * On an error, repeats the poll result fetch with the stored ids, the request type and an empty
 * token string.
 */
package app.content

class RetryVoteFunction(
    private val pollController: PollController,
    private val fixtureId: Long,
    private val choiceId: Long?,
    private val feedId: String,
    private val requestType: String,
    private val resultCallback: PollController.PollResultsListener?,
    private val userChoiceCallback: PollController.UserChoiceListener?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // choiceId must be non-null here, because the !! would otherwise throw inside this error
        // handler.
        pollController.fetchResults(
            fixtureId,
            choiceId!!,
            feedId,
            requestType,
            "",
            resultCallback,
            userChoiceCallback
        )
    }
}
