/*
 * Disposes the wrapped disposable whenever invoked, ignoring the throwable argument.
 */
package callaza

import io.reactivex.disposables.Disposable

public class DisposeOnCancel(private val disposable: Disposable) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        disposable.dispose()
    }
}
