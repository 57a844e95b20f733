/*
 * Wraps an Int initializer in a CheckedValueProvider, with a decoded error message as the default.
 */
package unnamed

import crypto.strings.StringDecoder

fun checkedIntProvider(
    errorMessage: String = StringDecoder.decode("PVCVor"),
    initializer: ValueInitializer<Int>
): ValueProvider<Int> {
    return CheckedValueProvider(initializer, errorMessage)
}
