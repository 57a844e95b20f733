/*
 * Function object that logs each throwable it receives at error level, with a fixed message.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import text.codec.StringDecoder

import unnamed.Log

internal object DeepLinkErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.error(e, StringDecoder.decode("3D63r"))
    }
}
