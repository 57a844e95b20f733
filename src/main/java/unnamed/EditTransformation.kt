/*
 * An edit command that deletes an active composition if there is one, else the selection when the
 * cursor is -1, else the text from the preceding break up to the cursor.
 */
package unnamed

import crypto.strings.StringDecoder

public class EditTransformation : EditCommand {
    public override fun apply(buffer: EditingBuffer) {
        if (buffer.hasComposition()) {
            buffer.delete(
                buffer.compositionStart,
                buffer.compositionEnd,
            )
            // The composition takes priority, so the selection and cursor are not consulted.
            return
        }
        val cursor =
            buffer.cursor
        val prevCursor =
            when (cursor) {
                -1 -> {
                    // No cursor: collapse the selection to its start and delete the selected text
                    val selectionStart = buffer.selectionStart
                    val selectionEnd = buffer.selectionEnd
                    buffer.setSelection(selectionStart, selectionStart)
                    buffer.delete(selectionStart, selectionEnd)
                    return
                }

                // A cursor at 0 has nothing before it, so the buffer stays unchanged.
                0 -> return
                else ->
                    TextBoundaries.precedingBreak(buffer.buffer.toString(), buffer.cursor)
            }
        buffer.delete(prevCursor, buffer.cursor)
    }

    public override fun equals(other: Any?): Boolean {
        // All instances are equal and share one hash, since the command holds no state.
        return other is EditTransformation
    }

    public override fun hashCode(): Int {
        return EditTransformation::class.hashCode()
    }

    public override fun toString(): String {
        return StringDecoder.decode("PVCTlK")
    }
}
