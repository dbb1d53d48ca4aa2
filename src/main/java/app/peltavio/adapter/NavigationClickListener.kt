/*
 * Handles navigation clicks in SummaryAdapter: code 0 opens the login screen, and any other code
 * asks the adapter's live-scores callback to retry.
 */
package app.peltavio.adapter

import android.content.Intent

import uk.co.wellera.ui.singlesignon.LoginActivity

class NavigationClickListener(private val host: SummaryAdapter, private val code: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        customCode(code)
    }

    private fun customCode(code: Int) {
        when(code) {
            0 -> {
                // Starts login from the adapter's context with no extras.
                val context = host.getContext()
                val intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
            }
            else -> {
                // A null callback makes the click do nothing.
                val newListener = host.getLiveScoresCallback()
                newListener?.onRetry()
            }
        }
    }
}
