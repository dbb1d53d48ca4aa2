/*
 * Checks two coroutine-context helpers. combineContexts folds a right-hand context into a
 * left-hand one, copying or merging CopyableThreadContextElement values on the way, and
 * attachUndispatchedCaller returns non-null only inside an undispatched coroutine. Tagged writes
 * every copy and merge into its tag string, so each assertion can read how an element was produced
 * from the tag alone.
 */
package coroutines.context

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@OptIn(ExperimentalCoroutinesApi::class)
class ContextsKtTest {

    /** Copyable element whose copies and merges are told apart by [tag]. */
    class Tagged(val tag: String) : CopyableThreadContextElement<Unit> {
        companion object Key : CoroutineContext.Key<Tagged>
        override val key: CoroutineContext.Key<*> get() = Key
        override fun copyForChild() = Tagged("$tag-copy")
        /**
         * The cast holds because only an element with the same key, which is always a Tagged, is
         * passed in to overwrite this one.
         */
        override fun mergeForChild(overwritingElement: CoroutineContext.Element) =
            Tagged("$tag+${(overwritingElement as Tagged).tag}")
        /**
         * The element keeps no thread-local state, so updating and restoring do nothing; only its
         * copy and merge behaviour matter here.
         */
        override fun updateThreadContext(context: CoroutineContext) = Unit
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) = Unit
    }

    @Test
    fun combineContextsCopiesAndMergesCopyableElements() {
        val left = CoroutineName("left") + Tagged("a")
        // The flag decides whether the left copyable element is copied for a child, giving a-copy,
        // or kept as it is, giving a.
        assertEquals("a-copy", left.combineContexts(CoroutineName("right"), true)[Tagged]!!.tag)
        assertEquals("a", left.combineContexts(CoroutineName("right"), false)[Tagged]!!.tag)
        // The right element overwrites the left one through mergeForChild; plain elements still go right.
        val merged = left.combineContexts(CoroutineName("right") + Tagged("b"), true)
        assertEquals("a+b", merged[Tagged]!!.tag)
        assertEquals("right", merged[CoroutineName]!!.name)
        // With no Tagged on the left, the right-hand Tagged is copied even though the flag is
        // false, which gives b-copy.
        assertEquals("b-copy", CoroutineName("left").combineContexts(Tagged("b"), false)[Tagged]!!.tag)
    }

    @Test
    fun attachUndispatchedCallerFindsTheUndispatchedCoroutine() = runBlocking {
        // suspendCoroutineUninterceptedOrReturn hands over the raw continuation, and because the
        // block returns a value rather than COROUTINE_SUSPENDED, the call resumes at once with
        // that value. In runBlocking's own coroutine the value is null.
        assertNull(suspendCoroutineUninterceptedOrReturn<Any?> { it.attachUndispatchedCaller(it.context, null) })
        // withContext on the same dispatcher runs the block in an undispatched coroutine.
        withContext(CoroutineName("inner")) {
            assertNotNull(suspendCoroutineUninterceptedOrReturn<Any?> { it.attachUndispatchedCaller(it.context, null) })
        }
    }
}
