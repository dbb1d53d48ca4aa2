/*
 * Starts playback of a media entry after authorising the user, and routes failures to a login
 * screen, a toast or a dialog. playEntry builds a LoginCallback, then picks one of three
 * AppServices paths by session state: a queried entry when the user is logged in and useEntryQuery
 * is set, an access-token request when logged in otherwise, or a session request when not logged
 * in. Every path reports back through the callback. Errors are posted to the Handler before any UI
 * is touched, while success starts VideoPlayerCustomActivity directly from the application
 * context.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast
import videofeed.AppServices
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import login.AuthPresenter
import uk.co.wellera.R
import uk.co.wellera.ui.singlesignon.LoginActivity
import uk.co.wellera.ui.video.VideoPlayerCustomActivity

/** Handles and encapsulates the launching of the  VideoPlayerCustomActivity
 *  after checking for and presenting any authorisation errors.
 * */

class PlaybackEntryLauncher(context: Context) : ContextHolder(context) {
    val appContext: Context = context.applicationContext
    /**
     * Created with no Looper argument, so it binds to the Looper of the constructing thread. Error
     * handling runs on that thread, which must be one allowed to show UI.
     */
    val handler: Handler = Handler()
    val presenter : AppServices = AppServices(context)

    fun playEntry(entry: String) {

        val callback: AuthPresenter.LoginCallback = object : AuthPresenter.LoginCallback {
            override fun onError(error: Int) {
                handler.post(Runnable {
                    // Code 0 opens LoginActivity instead of showing a message. Codes 1 to 4 map to
                    // specific titles and messages, 6 and 10 show a not-connected toast and return
                    // without a dialog, and any other code gets the generic texts.
                    if (error != 0) {
                        val errorTitle: String
                        val errorMess: String
                        when (error) {
                            1 -> {
                                errorTitle = context.getString(R.string.tv_error_not_active_subscription_title)
                                errorMess = context.getString(R.string.tv_error_not_active_subscription_message)
                            }
                            2 -> {
                                errorTitle = context.getString(R.string.tv_error_not_sufficient_entitlements_title)
                                errorMess = context.getString(R.string.tv_error_not_sufficient_entitlements_message)
                            }
                            3 -> {
                                errorTitle = context.getString(R.string.tv_error_account_blocked_title)
                                errorMess = context.getString(R.string.tv_error_account_blocked_message)
                            }
                            4 -> {
                                errorTitle = context.getString(R.string.tv_error_account_active_intomany_locations_title)
                                errorMess = context.getString(R.string.tv_error_account_active_intomany_locations_message)
                            }
                            6, 10 -> {
                                Toast.makeText(context,context.getString(R.string.error_not_connected), Toast.LENGTH_SHORT).show()
                                return@Runnable
                            }
                            else -> {
                                errorTitle = context.getString(R.string.error_generic_title)
                                errorMess = context.getString(R.string.error_generic_message)
                            }
                        }
                        // Built on the held context rather than appContext. Because it is not
                        // cancelable, it closes only through its dismiss button.
                        AlertDialog.Builder(context).apply {
                            setTitle(errorTitle)
                            setMessage(errorMess)
                            setCancelable(false)
                            setPositiveButton(this@PlaybackEntryLauncher.context.getString(R.string.dismiss),NoOpDialogClickListener())
                            show()
                        } }
                    else {
                        val intent = Intent(appContext, LoginActivity::class.java)
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        appContext.startActivity(intent)
                    }
                })
            }

            // Not posted to the handler, so the player is launched on whichever thread calls back.
            // The token and entry id travel as the k-session and entry_id extras.
            override fun onSuccess(accessToken: String) {
                Intent(appContext,VideoPlayerCustomActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.putExtra("k-session",accessToken)
                    it.putExtra("entry_id",entry)
                    appContext.startActivity(it)
                }
            }
        }
        // presenter.session must be non-null here, or the assertion throws.
        val session = presenter.session!!
        if (session.isLoggedIn()) {
            if (presenter.useEntryQuery) {
                // The entry id is placed inside the filter, so entry abc gives
                // (mediaData.entryId:(abc)). The query runs on an io thread, and its result is
                // read into an entry and then a session on computation threads. If apiClient is
                // null, nothing is subscribed and the callback is never called.
                val entryData = presenter.apiClient?.let { client ->
                    val query = "(mediaData.entryId:(" + entry + "))"
                    Maybe.fromCallable { client.query(query) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .map { presenter.readEntry(it) }
                }
                entryData?.map { presenter.readSession(it) }
                    ?.observeOn(Schedulers.computation())
                    ?.subscribe(
                        { presenter.onSessionReady(it, entry, callback) },
                        { presenter.onSessionFailed(it, entry, callback) }
                    )
            } else {
                // A logged-in session without the entry query goes through requestAccessToken.
                presenter.requestAccessToken(12, entry, callback)
            }
        } else {
            // A session that is not logged in goes through requestSession.
            presenter.requestSession("", entry, callback)
        }
    }
}
