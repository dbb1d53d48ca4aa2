/*
 * Builds a bearer authorization value from a received auth token and passes it, with the stored
 * fixture, choice and feed ids and both listeners, to PollController.fetchResults.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class AuthorizedVoteFunction(
    private val pollController: PollController,
    private val fixtureId: Long,
    private val choiceId: Long?,
    private val feedId: String,
    private val resultCallback: PollController.PollResultsListener?,
    private val userChoiceCallback: PollController.UserChoiceListener?
) : (AuthToken) -> Unit {
    override fun invoke(authToken: AuthToken) {
        // The access token takes the standard Bearer scheme prefix; choiceId must be non-null when
        // this runs, because the !! below throws otherwise.
        val accessToken = "Bearer ${authToken.accessToken}"
        pollController.fetchResults(
            fixtureId,
            choiceId!!,
            feedId,
            "",
            accessToken,
            resultCallback,
            userChoiceCallback
        )
    }
}
