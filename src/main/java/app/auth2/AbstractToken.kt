package app.auth2

import android.content.Context
import io.reactivex.subjects.PublishSubject

/**
 * The SSO manager with the streams its parts share: sign-in statuses (token, login, register and
 * user parts all publish and read them) and messages for the screens, and the identity-provider
 * pipeline the login and register parts are built with.
 */
abstract class AbstractToken(context: Context) : SsoAuthManager(context) {
    val authorizationStatusPublishSubject: PublishSubject<String> = PublishSubject.create()
    val messagePublishSubject: PublishSubject<String> = PublishSubject.create()
    lateinit var pipelineFactory: PipelineFactory
}
