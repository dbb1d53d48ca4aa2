package app.content

import okhttp3.Response
import app.network2.ResponseListener

class PollVoteCallback(val listener: PollController.UserChoiceListener?): ResponseListener {

    override fun onResponse(response: Response?) {
        // The code is the response's HTTP status; it is null when the response is missing.
        val code: Int? = response?.code
        listener?.onChoiceSelected(code)
    }

}
