/*
 * Wraps a fixed ByteString as an HTTP body of the given content type; writing copies those bytes
 * to the sink, and the length is their size.
 */
package unnamed

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

class ByteStringBody(override val contentType: String, val byteString: ByteString) : HttpBody {
    constructor(contentType: String, string: String) : this(contentType, ByteString.P.l(string))

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(byteString)
    }

    override val contentLength: Long
        get() = byteString.size.toLong()
}
