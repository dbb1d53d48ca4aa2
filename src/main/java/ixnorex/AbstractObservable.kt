/*
 * Base for sources whose subscribe forwards to subscribeActual, rethrowing NullPointerExceptions
 * unchanged and wrapping other non-fatal throwables in a NullPointerException carrying the
 * original as cause.
 */
package ixnorex

import io.reactivex.exceptions.Exceptions
import rxobservers.core.source.SourceObserver

abstract class AbstractObservable<T> : SubscribableSource<T> {

    final override fun subscribe(observer: SourceObserver) {
        try {
            subscribeActual(observer)
        } catch (ex: NullPointerException) {
            throw ex
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(ex)
            throw npe
        }

    }

    abstract fun subscribeActual(observer: SourceObserver)
}
