/*
 * Fixed defaults: disabled, a threshold of 0.5, and a label decoded once when the object
 * initializes.
 */
package unnamed

import crypto.strings.StringDecoder

public object Defaults {
    public const val enabled: Boolean = false

    public const val threshold: Float = 0.5f

    public val label: String =
        StringDecoder.decode("PVC23e")
}
