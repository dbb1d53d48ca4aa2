/*
 * Checks that build returns exactly the text the lambda appended to the writer's output.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class StringBuilderWriterTest {
    @Test
    fun buildReturnsWhatTheActionWrote() {
        assertEquals("ab1", StringBuilderWriter.build { it.output.append("ab").append('1') })
    }
}
