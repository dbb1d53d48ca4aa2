/*
 * Extends MetaconfigRepository by supplying its client and database. getClient returns a
 * DefaultApiClient and getDatabase returns the ClubDatabase from getInstance, both created once
 * when the manager is constructed. A nullable companion slot holds a shared instance, and
 * sportCodes holds a single code.
 */
package app.feed3

import android.content.Context
import data.api.DefaultApiClient
import app.network2.BaseApiClient
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import app.fensatro.profile.MetaconfigRepository
import uk.co.zenvetor.club_database.ClubDatabase

class FensaTroManager constructor(context: Context) : MetaconfigRepository(context) {
    @JvmField
    val database: ClubDatabase = ClubDatabase.getInstance(context)
    val apiClient = DefaultApiClient(context)
    val sportCodes = arrayOf("PLY")

    val apiVersion: String = "1"

    companion object {
        @JvmField
        var instance: FensaTroManager? = null
    }

    override fun getClient(): BaseApiClient {
        return apiClient
    }

    /**
     * Returns the ClubDatabase where the base class expects a FensaTroDatabase.
     */
    override fun getDatabase(): FensaTroDatabase {
        return database
    }
}
