/*
 * Holds Google sign-in setup and results. The options request the email and an ID token for the
 * web client id, and tokenResults is the subject FetchGoogleTokenTask publishes into. The
 * companion can keep a shared instance.
 */
package app.auth2

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.session2.AuthToken2
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

class GoogleSignInHelper(val context: Context, val webClientId: String) {
    var tokenResults: PublishSubject<AuthToken2> = PublishSubject.create<AuthToken2>()
    var pendingSignIn: CoroutineScope? = null

    /**
     * Null until assigned from outside, since nothing in this class builds a client from
     * signInOptions.
     */
    var signInClient: GoogleSignInClient? = null

    val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(webClientId)
        .build()

    /**
     * The server (web) client id the ID token is requested for; sent again as exchange_client_id.
     */
    val idToken = webClientId

    companion object {
        @Volatile
        var instance: GoogleSignInHelper? = null
    }
}
