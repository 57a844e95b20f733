/*
 * Holds a version as a list of ints and compares it with the fixed 1.0.7 through the inherited f.
 * It can also read a version from a stream.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream
import kotlin.jvm.JvmField

class BuiltInsBinaryVersion(vararg numbers: Int) : AbstractVersion(numbers.copyOf()) {

    fun h(): Boolean =
        f(h)

    companion object {
        @JvmField
        val h = BuiltInsBinaryVersion(1, 0, 7)

        @JvmField
        val i = BuiltInsBinaryVersion()

        // Reads a count followed by that many version numbers
        fun a(stream: InputStream): BuiltInsBinaryVersion {
            val dataInputStream = DataInputStream(stream)
            // A negative count makes IntArray throw, and a stream that ends early makes readInt
            // throw EOFException.
            val size = dataInputStream.readInt()
            return BuiltInsBinaryVersion(*IntArray(size) {
                dataInputStream.readInt()
            })
        }
    }
}
