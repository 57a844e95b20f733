/*
 * Wraps a KeyEvent as an inline value class. toString prints the event after a decoded prefix and
 * before a closing parenthesis.
 */
package unnamed

import android.view.KeyEvent

import crypto.strings.StringDecoder

import kotlin.jvm.JvmInline

@JvmInline
internal value class KeyEventWrapper(val event: KeyEvent) {

    override fun toString(): String = StringDecoder.decode("PVCuDy") + event + ')'
}
