/*
 * Handles the result of a lineup fetch. Null data only completes the emitter. Otherwise a guest
 * uid is saved to preferences, a user id is chosen and set, the data is stored on a new thread and
 * emitted, and then the emitter completes.
 */
package app.feed3

import android.content.Context
import imageloading.PrefsHelper
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupSuccessHandler(
    private val emitter: ObservableEmitter<LineupPredictionData>,
    private val repository: LineupPredictionRepository,
    private val fallbackUserId: String
) : (LineupPredictionData?) -> Unit {
    override fun invoke(data: LineupPredictionData?) {
        if (data != null) {
            val uid: String? = data.getUid()
            if (uid != null) {
                val context: Context = repository.context
                // Guest ids are kept in the preferences
                if (uid.startsWith("guest", false)) {
                    PrefsHelper.putString(context, "user_uuid", uid)
                }
            }
            // With uid null the id is ""; with uid "guest7" and an empty fallback it is "guest7";
            // with fallback "u1" it is "u1".
            val userId = if (uid == null) "" else if (fallbackUserId.isNotEmpty()) fallbackUserId else uid
            data.user_id = userId
            data.initMatch_id_user_id()
            // The insert runs on its own thread, so the emission does not wait for the database
            // write.
            Thread { repository.database.lineupPredictionDao().insert(data) }.start()
            emitter.onNext(data)
        }
        // Completes in both branches, which lets a concat that includes this source finish.
        emitter.onComplete()
    }
}
