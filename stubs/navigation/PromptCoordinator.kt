package navigation

/**
 * Stand-in: the notification prompt's answer (androidx.constraintlayout.core.state.a_2, case 19) tells
 * PromptCoordinator's callback that the prompt has closed, but no file of the tree and no registry defines
 * PromptCoordinator. This stand-in holds only the callback slot; nothing sets it, so the answer skips the
 * call, as it does for a null callback.
 */
object PromptCoordinator {
    @JvmField
    var promptCallback: PromptCallback? = null

    fun interface PromptCallback {
        fun onPromptClosed()
    }
}
