package navigation

/**
 * The notification prompt's answer (androidx.constraintlayout.core.state.TaggedDispatcher, case 19) tells PromptCoordinator's
 * callback that the prompt has closed. No file of the tree sets the callback, so the answer skips the call, as it
 * does for a null callback.
 */
object PromptCoordinator {
    @JvmField
    var promptCallback: PromptCallback? = null

    fun interface PromptCallback {
        fun onPromptClosed()
    }
}
