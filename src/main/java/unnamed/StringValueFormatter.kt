/*
 * Formatter that ignores its input and returns the decoded form of one fixed literal.
 */
package unnamed

import crypto.strings.StringDecoder

class StringValueFormatter : StringTransformer {
    override fun formatString(stringValue: String): String {
        return StringDecoder.decode("PVCS4v")
    }
}
