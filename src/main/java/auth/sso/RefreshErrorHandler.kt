/*
 * Ends the token subject with the refresh error, then clears the refresh check time.
 */
package auth.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import io.reactivex.subjects.BehaviorSubject

internal class RefreshErrorHandler(private val observer: BehaviorSubject<AuthToken>, private val repository: SsoAuthRepository): Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?): Unit {
        // A null error throws here, so the check time is not cleared.
        observer.onError(e!!)
        repository.clearCheckTime("refresh_aut_token_with_refresh_token")

        return Unit
    }
}
