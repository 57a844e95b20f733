package unnamed

import androidx.compose.ui.text.AnnotatedString
import crypto.strings.StringDecoder

/**
 * A command that commits the given text to the editing buffer and sets the new cursor
 * position. It also replaces any existing composition with the new text.
 */
class CommitTextCommand(
    val annotatedString: AnnotatedString,
    /**
     * The cursor position. If > 0, cursor is placed after the text. If <= 0, the cursor is
     * placed before the text.
     */
    val newCursorPosition: Int,
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(
        AnnotatedString(text),
        newCursorPosition,
    )

    /** The text to be commited. */
    val text: String
        get() = annotatedString.text

    override fun applyTo(buffer: EditingBuffer) {
        // Replace the composition if there is one, otherwise the selection.
        if (buffer.hasComposition()) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, annotatedString.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, annotatedString.text)
        }
        // Positive positions count from the end of the inserted text, so 1 puts the cursor right
        // after it.
        val newCursor: Int = if (newCursorPosition > 0) {
            buffer.cursor + newCursorPosition - 1
        } else {
            // Zero or negative positions count from the start of the inserted text, so 0 puts the
            // cursor right before it.
            buffer.cursor + newCursorPosition - annotatedString.text.length
        }
        // Out-of-range positions are clamped to the buffer bounds instead of failing.
        val clamped: Int = newCursor.coerceIn(0, buffer.gapBuffer.length)
        buffer.setSelection(clamped, clamped)
    }

    /**
     * Only the plain text is compared, so strings differing just in styling count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (annotatedString.text != other.annotatedString.text) return false
        if (newCursorPosition != other.newCursorPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = annotatedString.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        StringDecoder.decode("PVC1v2") + annotatedString.text + StringDecoder.decode("PVC1vf") + newCursorPosition + ')'
}
