/*
 * Logs each Throwable it receives; serves as the cost-center loading error callback.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import encoded.strings.StringDecoder
import unnamed.Log

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.error(throwable, StringDecoder.decode("33VX"))
    }
}
