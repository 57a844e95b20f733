package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import protection.strings.StringDecoder

/**
 * Holds editable text with a selection and an optional composition; valid offsets lie in
 * 0..length, with -1 reserved for no composition.
 */
internal class EditingBuffer(text: String, selection: TextRange) {

/** Creates an [EditingBuffer] from an [AnnotatedString] with [TextRange]. */
constructor(text: AnnotatedString, selection: TextRange) : this(text.text, selection)

/** The underlying mutable string. */
private val buffer: GapBuffer = GapBuffer(text)

/** The selection start offset. */
var selectionStart: Int = selection.start
set(value) {
// Only negatives are rejected here; the upper bound against the buffer length is checked by
// setSelection and the constructor.
if (value < 0) {
Preconditions.throwIllegalArgument(StringDecoder.decode("PVCeyx") + value)
}
field = value
}

/** The selection end offset. */
var selectionEnd: Int = selection.end
set(value) {
if (value < 0) {
Preconditions.throwIllegalArgument(StringDecoder.decode("PVCey9") + value)
}
field = value
}

/** The composition start offset. Returns [NO_POSITION] if there is no composition. */
var compositionStart: Int = -1
private set

/** The composition end offset. Returns [NO_POSITION] if there is no composition. */
var compositionEnd: Int = -1
private set

// The initial selection must lie within the text and must not be reversed.
init {
val start = selection.start
val end = selection.end
if (start < 0 || start > text.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyV") + start + StringDecoder.decode("PVCeGv") + text.length
)
}
if (end < 0 || end > text.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyF") + end + StringDecoder.decode("PVCeGv") + text.length
)
}
if (start > end) {
throw IllegalArgumentException(
StringDecoder.decode("PVCeGC") +
start +
StringDecoder.decode("PVCeGh") +
end
)
}
}

/** Returns [TextRange] of current text selection. */
val selectionRange: TextRange
get() = TextRange(selectionStart, selectionEnd)

/** Returns [TextRange] of current composition range. */
val compositionRange: TextRange?
get() {
return if (hasComposition()) TextRange(compositionStart, compositionEnd) else null
}

/** Returns the cursor offset if the selection is collapsed, otherwise [NO_POSITION]. */
val cursor: Int
get() = if (selectionStart == selectionEnd) selectionEnd else NO_POSITION

/** Returns the length of the buffer. */
val length: Int
get() = buffer.length

/** Returns true if composition is active. */
fun hasComposition(): Boolean {
// Only compositionStart is tested; every assignment sets both offsets together, so -1 in one means
// -1 in the other.
return compositionStart != -1
}

/**
* Replace a text range with given text and set the cursor to the end of the new text. The range
* must be valid and the composition range will be cleared.
*
* e.g. EditingBuffer that holds "AB|CD|EF" is replaced with text="xyz", start=2, end=4, then the
* result is "ABxyz|EF"
*
* (| represents current cursor position.)
*
* @param start the start offset of the range to be replaced, inclusive.
* @param end the end offset of the range to be replaced, exclusive.
* @param text the text to be replaced with.
*/
fun replaceAnnotated(start: Int, end: Int, text: AnnotatedString) {
// Only the characters are inserted; styles on text are dropped.
replace(start, end, text.text)
}

/**
* Replace a text range with given text and set the cursor to the end of the new text. The range
* must be valid and the composition range will be cleared.
*
* e.g. EditingBuffer that holds "AB|CD|EF" is replaced with text="xyz", start=2, end=4, then the
* result is "ABxyz|EF"
*
* (| represents current cursor position.)
*
* @param start the start offset of the range to be replaced, inclusive.
* @param end the end offset of the range to be replaced, exclusive.
* @param text the text to be replaced with.
*/
fun replace(start: Int, end: Int, text: String) {
// end equal to length is allowed because end is exclusive; start > end is rejected rather than
// swapped.
if (start < 0 || start > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyH") + start + StringDecoder.decode("PVCeyA") + length
)
}
if (end < 0 || end > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyk") + end + StringDecoder.decode("PVCeyA") + length
)
}
if (start > end) {
throw IllegalArgumentException(
StringDecoder.decode("PVCeyO") +
start +
StringDecoder.decode("PVCeyB") +
end
)
}
buffer.replace(start, end, text)
// Cursor lands after the new text: replacing 2..4 in "ABCDEF" with "xyz" gives "ABxyzEF" and
// cursor 2 + 3 = 5.
setCursor(start + text.length)
// Clear composition

cancelComposition()
}

/**
* Delete a text range. The selection and the composition range are adjusted to the deleted
* range; a composition that becomes empty is cleared.
*
* e.g. EditingBuffer that holds "AB|CD|EF" is deleted with start=2, end=4, then the result is
* "AB|EF".
*
* (| represents current cursor position.)
*
* @param start the start offset of the range to be deleted, inclusive.
* @param end the end offset of the range to be deleted, exclusive.
*/
fun delete(start: Int, end: Int) {
val range = TextRange(start, end)
buffer.replace(start, end, StringDecoder.decode("PVCeyY"))
// Selection and composition are mapped through the same deleted range, e.g. selection 2..4 in
// "ABCDEF" after deleting 2..4 becomes 2..2.
val newSelection = TextRangeDeletion.adjustForDeletion(selectionRange, range)
selectionStart = newSelection.start
selectionEnd = newSelection.end
if (hasComposition()) {
val newComposition = TextRangeDeletion.adjustForDeletion(compositionRange!!, range)
// setComposition forbids an empty composition, so one that collapses is cleared instead of kept.
if (newComposition.collapsed) {
cancelComposition()
} else {
compositionStart = newComposition.start
compositionEnd = newComposition.end
}
}
}

/**
* Commit the composition to the buffer. The text inside the composition range is replaced with
* a fixed text. After the replacement, cursor is placed at the end of the new text and
* composition range is cleared.
*/
fun commitComposition() {
// With no composition both offsets are -1, so replace throws; on success replace has already
// cleared the composition.
replace(compositionStart, compositionEnd, StringDecoder.decode("PVCeyP"))
compositionStart = -1
compositionEnd = -1
}

/** Cancel the composition, and clear the composition range. */
fun cancelComposition() {
compositionStart = -1
compositionEnd = -1
}

fun setCursor(cursor: Int) {
setSelection(cursor, cursor)
}

fun setSelection(start: Int, end: Int) {
if (start < 0 || start > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyf") + start + StringDecoder.decode("PVCeyS") + length
)
}
if (end < 0 || end > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCey2") + end + StringDecoder.decode("PVCeyS") + length
)
}
// A reversed selection is rejected, so selectionStart never exceeds selectionEnd through this
// method.
if (start > end) {
throw IllegalArgumentException(
StringDecoder.decode("PVCeyE") +
start +
StringDecoder.decode("PVCeyd") +
end
)
}
selectionStart = start
selectionEnd = end
}

fun setComposition(start: Int, end: Int) {
if (start < 0 || start > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeyn") + start + StringDecoder.decode("PVCeyT") + length
)
}
if (end < 0 || end > buffer.length) {
throw IndexOutOfBoundsException(
StringDecoder.decode("PVCeye") + end + StringDecoder.decode("PVCeyT") + length
)
}
// Unlike a selection, a composition cannot be collapsed: start == end throws.
if (start >= end) {
throw IllegalArgumentException(
StringDecoder.decode("PVCeyR") +
start +
StringDecoder.decode("PVCey8") +
end
)
}

compositionStart = start
compositionEnd = end
}

/** Returns the char at the given [index]. */
fun charAt(index: Int): Char {
return buffer[index]
}

override fun toString(): String {
return buffer.toString()
}

/** Converts [EditingBuffer] to [AnnotatedString]. */
fun toAnnotatedString(): AnnotatedString {
// Built from plain text only, so the result carries no spans.
return AnnotatedString(buffer.toString())
}

companion object {
const val NO_POSITION = -1
}
}
