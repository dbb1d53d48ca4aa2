package app.auth2

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.session2.AuthToken2
import u5.b_2
import y6.d_2

class GoogleSignInHelper(val context: Context) {
    /**
     * FetchGoogleTokenTask delivers id token and access token pairs here.
     */
    val tokenResults = b_2<AuthToken2>()
    var pendingSignIn: d_2? = null

    var signInClient: GoogleSignInClient? = null

    val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken("test")
        .build()

    val idToken = "test"

    companion object {
        /**
         * Volatile so a write on one thread is seen by readers on others.
         */
        @Volatile
        var instance: GoogleSignInHelper? = null
    }
}
