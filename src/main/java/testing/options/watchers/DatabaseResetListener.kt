/*
 * Wipes the app's local data when a button in a dialog on the testing options screen is clicked.
 * It deletes the app's main database file, the base database file and the sso database. Then it
 * closes every activity in the task and ends the process, so the next launch starts without that
 * data.
 */
package testing.options.watchers

import android.content.DialogInterface
import app.network.AppBaseApplication
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity
import java.io.File

class DatabaseResetListener(private val activity: TestingOptionsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* Try to reset the database*/
        val application: AppBaseApplication = activity.application as AppBaseApplication
        /* Reset database */
        val stringDatabasePath: String = activity.application.getDatabasePath(application.dbName).absolutePath
        val dbFile: File = File(stringDatabasePath)
        if (dbFile.exists()) {
            dbFile.delete()
        }
        /* Reset base database */
        val metaData: String = application.getDatabasePath("fensatro_base").absolutePath
        val metaFile: File = File(metaData)
        if (metaFile.exists()) {
            metaFile.delete()
        }
        /* Reset SSO database */
        activity.application.deleteDatabase("sso")
        /* Close application */
        activity.finishAffinity()
        System.exit(0)
    }
}
