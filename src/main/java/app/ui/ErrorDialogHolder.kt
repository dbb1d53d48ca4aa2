/*
 * Holds a PlaybackEntryLauncher built from the given context, exposed as dialogHelper.
 */
package app.ui

import android.content.Context

class ErrorDialogHolder(context: Context) {

    val dialogHelper = PlaybackEntryLauncher(context)

}
