/*
 * FeedCache for profile data that holds a fixed profile tag and the database that
 * FensatroDatabaseBase.getInstance returns for its context.
 */
package app.fensatro.profile

import android.content.Context
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase

open class ProfileRepository(context: Context) : FeedCache(context) {
    val profileTag = "FensatroProfile"
    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)
}
