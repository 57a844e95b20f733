/*
 * Compresses a byte array with one Deflater at level 6 in two passes. First the data is deflated
 * with SYNC_FLUSH, then an empty input is finished with FULL_FLUSH, and both outputs are appended
 * to one in-memory stream. deflateInto takes its starting buffer size from allocateBuffer and
 * retries until the output fits. compress owns the Deflater and ends it before returning the
 * bytes.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater

class DeflateCompressor {

    fun compress(uncompressedData: ByteArray): ByteArray {
        val deflater = Deflater(COMPRESSION_LEVEL)

        return ByteArrayOutputStream(uncompressedData.size * 2).use { outputStream ->
            deflateInto(deflater, uncompressedData, outputStream, Deflater.SYNC_FLUSH)
            deflateInto(deflater, ByteArray(0), outputStream, Deflater.FULL_FLUSH)
            deflater.end()
            outputStream.toByteArray()
        }
    }

    fun deflateInto(
        deflater: Deflater,
        data: ByteArray,
        output: ByteArrayOutputStream,
        flag: Int
    ) {
        var buffer: ByteArray = allocateBuffer(data, flag)
        var written: Int
        var multiplier: Int = 1
        // Retry with a larger buffer until the deflated output fits
        do {
            val length: Int = buffer.size * multiplier
            buffer = ByteArray(length)
            if (flag == Deflater.SYNC_FLUSH) {
                deflater.reset()
            }
            deflater.setInput(data)
            if (flag == Deflater.FULL_FLUSH) {
                deflater.finish()
            }
            written = deflater.deflate(buffer, 0, length, flag)
        } while (written >= length && multiplier++ > 0)
        output.write(buffer, 0, written)
    }

    fun allocateBuffer(data: ByteArray, flag: Int): ByteArray {
        val headerSize = when (flag) {
            Deflater.SYNC_FLUSH -> 6
            Deflater.FULL_FLUSH -> 8
            else -> 2
        }

        return ByteArray(data.size + headerSize)
    }

    companion object {
        const val COMPRESSION_LEVEL: Int = 6
    }
}
