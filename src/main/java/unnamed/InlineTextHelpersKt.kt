/*
 * Helpers for marking inline content inside an AnnotatedString.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import protection.crypto.StringDecoder

@JvmField
val primaryInlineText: String = StringDecoder.decode("PVCeVm")

@JvmField
val secondaryInlineText: String = StringDecoder.decode("PVCeVi")

/**
 * Appends alternateText wrapped in a string annotation carrying id, and throws when alternateText
 * is empty.
 */
fun AnnotatedString.Builder.appendInlineContent(id: String, alternateText: String = StringDecoder.decode("PVCeV4")) {
    if (alternateText.isEmpty()) {
        throwIllegalArgumentException(StringDecoder.decode("PVCeVZ"))
    }

    pushStringAnnotation(StringDecoder.decode("PVCeVK"), id)
    append(alternateText)
    pop()
}
