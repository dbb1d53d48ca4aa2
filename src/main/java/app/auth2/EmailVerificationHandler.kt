/*
 * Turns an email verification result into one authorization status. A successful check on an
 * existing account reports that registration failed, and any other successful check asks to
 * register.
 */
package app.auth2

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

class EmailVerificationHandler(
    var registrationViewModel: AuthPresenter
) : Function1<EmailVerification?, Unit> {
    override fun invoke(it: EmailVerification?) {
        // A null result or a null success flag counts as a failure and reports a wrong code.
        val success = it?.success?:false
        registrationViewModel.authorizationStatusSubject.onNext(if(success){
            if(it?.accountExists==true)"registrationFailedEmailAlreadyExist" else "emailVerifiedTryToRegister"
        }
        else
            "wrongVerificationCodeInserted"
        )
    }
}
