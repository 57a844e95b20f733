package unnamed

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue
import crypto.strings.StringDecoder

private val textTag: String = StringDecoder.decode("PVCBp4")
private val textKey: String = StringDecoder.decode("PVCBps")
private const val debugEnabled = false

/**
 * Converts from TextFieldValue to ExtractedText
 * @param textFieldValue The TextFieldValue to convert
 * @return The converted ExtractedText
 */
internal fun toExtractedText(textFieldValue: TextFieldValue): ExtractedText {
    return textFieldValue.toExtractedTextValue()
}

/**
 * Converts from TextFieldValue to ExtractedText
 * @return The converted ExtractedText
 */
internal fun TextFieldValue.toExtractedTextValue(): ExtractedText {
    val extractedText = ExtractedText()

    // Copy the main text content
    extractedText.text = text

    // Set offset range - if we're sending the whole text, set startOffset to 0
    extractedText.startOffset = 0
    // With partialStartOffset set to -1 below, this reports the full text rather than a partial
    // change.
    extractedText.partialEndOffset = text.length

    // Set partial text info
    extractedText.partialStartOffset = -1

    // Copy selection information
    extractedText.selectionStart = selection.start
    // The offsets are relative to startOffset 0, so they are copied unchanged. A reversed
    // selection keeps start greater than end.
    extractedText.selectionEnd = selection.end

    // Set flags - use FLAG_SINGLE_LINE for single line text
    extractedText.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0

    // For example, "ab\ncd" gets flags 0, while "abcd" is marked single-line.
    return extractedText
}
