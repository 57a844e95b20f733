/*
 * Immutable holder of note input text, limits, error message and save attributes.
 */
package unnamed

data class NoteInputState(
    val heading: String,
    val note: String?,
    val placeholder: String?,
    val maxChars: Int?,
    val maxCharsErrorMessage: String?,
    val saveNoteActionAttributes: SaveNoteActionAttributes,
)
