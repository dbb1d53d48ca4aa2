/*
 * Sends a file as an OkHttp request body: the length comes from file.length(), and writeTo streams
 * the file through an Okio source that use closes.
 */
package l7

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

class FileRequestBody(
    private val file: File,
    private val contentType: MediaType?
) : RequestBody() {

    override fun contentType() = contentType

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use(sink::writeAll)
    }
}
