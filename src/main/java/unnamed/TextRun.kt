/*
 * Declares a run of text with per-position type and mask arrays that can be moved to a cursor
 * position.
 */
package unnamed

internal interface TextRun {
    val length: Int
    val types: CharArray
    val mask: BooleanArray
    val offset: Int

    fun seekTo(pos: TextCursor.Position?): TextRun?

    fun seekToOrNull(pos: TextCursor.Position?): TextRun

    fun isAdjacentTo(other: TextRun): Boolean

    fun isResolvedUpTo(upToIndex: Int): Boolean
}
