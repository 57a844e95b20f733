/*
 * Suspending codec that writes a T to an OutputStream and reads one back from an InputStream.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface StreamCodec<T> {
    val value: T

    @Throws(IOException::class)
    suspend fun encode(value: T, output: OutputStream)
    suspend fun decode(input: InputStream): T
}
