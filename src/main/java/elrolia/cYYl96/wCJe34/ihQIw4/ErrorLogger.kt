/*
 * Logs a throwable at error level with a fixed decoded message; it serves as the read-update
 * failure handler.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import strings.runtime.StringDecoder

import unnamed.Log

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.forest.error(e, StringDecoder.decode("33tDk"))
    }
}
