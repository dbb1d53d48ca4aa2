package app.garremex

import io.reactivex.functions.Action

/**
 * Completion of the match centre's match stream: the header keeps the last match it was given.
 */
class GarremexCompleteAction : Action {
    override fun run() {}
}
