/*
 * Holds the state an Infinity tracking session shares: the context, view transform, transition
 * state and event listeners. The session store and event bridge start null.
 */
package infinity.session

import android.content.Context
import requests.RequestHandler
import state.TransitionState
import transform.ViewTransform

class InfinityTracker(
    val context: Context,
    var viewTransform: ViewTransform,
    infinityEventListener: InfinityEventListener
) {
    interface InfinityEventListener {
        fun onEvent(event: String)
        fun onEventWithData(event: String, data: Map<String, String>?)
    }

    var sessionStore: SessionStore? = null
    var eventBridge: RequestHandler? = null
    val transitionState = TransitionState()
    val listeners = arrayListOf(infinityEventListener)
}
