/*
 * Writes a 10,000-byte temporary file through FileRequestBody into an Okio Buffer. The body must
 * report the given media type, the file's length, and exactly the file's bytes.
 */
package l7

import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class FileRequestBodyTest {
    @Test
    fun writesTheFileWithItsLengthAndType() {
        // Byte i is i*31 truncated to a byte; for example, index 9 gives 279, stored as 23. A
        // shifted or short copy therefore fails the comparison.
        val bytes = ByteArray(10_000) { (it * 31).toByte() }
        val file = File.createTempFile("body", ".bin").apply { deleteOnExit(); writeBytes(bytes) }
        val type = "application/octet-stream".toMediaType()

        val body = FileRequestBody(file, type)
        val sink = Buffer()
        body.writeTo(sink)

        assertEquals(type, body.contentType())
        assertEquals(10_000L, body.contentLength())
        assertArrayEquals(bytes, sink.readByteArray())
    }
}
