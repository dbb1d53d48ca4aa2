/*
 * Pushes a refreshed token to the subject's observers, then clears the check time stored under the
 * refresh key.
 */
package auth.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import io.reactivex.subjects.BehaviorSubject

internal class RefreshSuccessHandler(private val observer: BehaviorSubject<AuthToken>, private val repository: SsoAuthRepository): Function1<AuthToken?, Unit> {
    override fun invoke(token: AuthToken?): Unit {
        // A null token throws before the check time is cleared.
        observer.onNext(token!!)
        repository.clearCheckTime("refresh_aut_token_with_refresh_token")

        return Unit
    }
}
