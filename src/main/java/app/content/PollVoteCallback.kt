package app.content

import api.ApiResponse
import app.network2.ResponseListener

class PollVoteCallback(val listener: PollController.UserChoiceListener?): ResponseListener {

    override fun onResponse(response: ApiResponse?) {
        // The code is null when the response or its vote is missing.
        val code: Int? = response?.vote?.choiceId
        listener?.onChoiceSelected(code)
    }

}
