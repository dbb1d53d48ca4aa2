/*
 * Checks how AbstractObservable.subscribe surfaces an exception thrown from subscribeActual. A
 * NullPointerException passes through as the same object. Any other exception reaches the caller
 * as a NullPointerException whose cause is the original. An OutOfMemoryError propagates unchanged.
 */
package ixnorex

import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import rxobservers.core.source.SourceObserver

class AbstractObservableTest {

    /**
     * An observable whose subscribeActual throws the given error, so subscribe's own handling is
     * all that stands between the throw and the test.
     */
    private fun failingWith(error: Throwable) = object : AbstractObservable<Int>() {
        override fun subscribeActual(observer: SourceObserver) = throw error
    }

    @Test
    fun subscribeFailuresSurfaceAsNullPointerExceptions() {
        val observer = object : SourceObserver {}
        val npe = NullPointerException()
        val other = IllegalStateException()
        try {
            // fail() is only reached if subscribe returns normally.
            failingWith(npe).subscribe(observer); fail()
        } catch (e: NullPointerException) {
            assertSame(npe, e)
        }
        try {
            failingWith(other).subscribe(observer); fail()
        } catch (e: NullPointerException) {
            assertSame(other, e.cause)
        }
        // Fatal errors are not wrapped.
        val fatal = OutOfMemoryError()
        try {
            failingWith(fatal).subscribe(observer); fail()
        } catch (e: OutOfMemoryError) {
            assertSame(fatal, e)
        }
    }
}
