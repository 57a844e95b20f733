/*
 * A NamedValue that never holds anything: hasValue is false, value is null, and name returns a
 * decoded string.
 */
package unnamed

import crypto.strings.StringDecoder

class EmptyItem : NamedValue {
    override fun hasValue(): Boolean = false

    override fun value(): Any? = null

    override fun name(): String {
        return StringDecoder.decode("PVC36i")
    }

}
