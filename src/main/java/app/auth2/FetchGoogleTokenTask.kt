/*
 * Pairs a Google ID token with an OAuth access token fetched for the account, then publishes both
 * on the helper's tokenResults.
 */
package app.auth2

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.session2.AuthToken2

class FetchGoogleTokenTask(
    private val helper: GoogleSignInHelper,
    private val account: GoogleSignInAccount,
    private val tokenId: String
) {
    fun handleSignInResult() {
        val scopes = "oauth2:profile email"
        val androidAccount = account.account!!

        // GoogleAuthUtil.getToken blocks on network I/O, so handleSignInResult must not run on the
        // main thread.
        val secondaryToken = GoogleAuthUtil.getToken(helper.context, androidAccount, scopes)
        val authToken = AuthToken2(tokenId, secondaryToken)

        helper.tokenResults.onNext(authToken)
    }
}
