/*
 * Wraps a CharSequence together with a selection, an optional composition range, an optional
 * highlight entry and two optional annotation lists, and passes every CharSequence call through to
 * the wrapped text. The constructor normalises its inputs: a nested AnnotatedText is unwrapped to
 * its inner text, and the selection, composition and highlight range are each clamped to
 * 0..text.length. Equality and hashing cover content, selection, composition, highlight and
 * composingAnnotations, but not outputAnnotations.
 */
package unnamed

import androidx.compose.ui.text.a
import androidx.compose.ui.text.z
import crypto.strings.StringDecoder

class AnnotatedText constructor(
    text: CharSequence = StringDecoder.decode("PVCR4K"),
    selection: Long = z.a(),
    composition: z? = null,
    highlight: LookupEntry<HighlightType, z>? = null,
    val composingAnnotations: List<a.e<a.a_2>>? =
        null,
    val outputAnnotations: List<a.e<a.a_2>>? =
        null
) : CharSequence {

    override val length: Int
        get() = text.length

    /**
     * Only the characters of a passed AnnotatedText are kept. Its own selection, composition,
     * highlight and annotations are not carried over, so the constructor arguments alone decide
     * them.
     */
    val text: CharSequence = if (text is AnnotatedText) {
        text.text
    } else {
        text
    }

    // limit selection/composition to text range
    val selection: Long = TextRanges.coerceIn(selection, 0, text.length)
    val composition: z? = composition?.let {
        z(TextRanges.coerceIn(it.a, 0, text.length))
    }
    /**
     * copy keeps the entry's first element and replaces only the second with a clamped copy, so a
     * range that runs past the end of the text is pulled back inside it.
     */
    val highlight = highlight?.copy(second = highlight.second.let {
        // limit highlight selection to text range
        z(TextRanges.coerceIn(it.a, 0, text.length))
    })

    fun contentEquals(other: CharSequence) = CharSequences.contentEquals(text, other)

    override fun get(index: Int): Char = text[index]

    internal fun hasNoHighlight() = highlight == null

    internal fun copyChars(destination: CharArray, destinationOffset: Int, sourceStartIndex: Int, sourceEndIndex: Int) {
        CharArrays.copy(this.text, destination, destinationOffset, sourceStartIndex, sourceEndIndex)
    }

    override fun toString() = text.toString()

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    /**
     * Text is compared by content, so instances wrapping different CharSequence types with the
     * same characters can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false

        other as AnnotatedText

        if (!z.g(selection, other.selection)) return false
        if (composition != other.composition) return false
        if (highlight != other.highlight) return false
        if (composingAnnotations != other.composingAnnotations) return false
        if (!CharSequences.contentEquals(text, other.text)) return false

        return true
    }

    /**
     * Hashes the text through toString, so equal content gives equal hashes whatever the
     * CharSequence type, which keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = text.toString().hashCode()
        result = 31 * result + z.o(selection)
        result = 31 * result + (composition?.hashCode() ?: 0)
        result = 31 * result + (highlight?.hashCode() ?: 0)
        result = 31 * result + (composingAnnotations?.hashCode() ?: 0)
        return result
    }
}
