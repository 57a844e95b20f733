/*
 * Finds which paragraph of laid-out text holds a character offset, a line index or a vertical
 * position, using one generic binary search over the ordered ParagraphInfo list. binarySearchBy
 * takes a comparison that reports whether the probed item lies after or before the target. It
 * returns either the matching index or a negative encoded insertion point. The offset lookup
 * checks its input and throws when the index is too large or no paragraph matches, while the line
 * and y lookups return the raw search result. forEachParagraphInRange uses the offset lookup to
 * visit each non-empty paragraph from a packed range.
 */
package unnamed

import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.z
import app.crypto.StringDecoder

/**
 * The comparison returns a positive value when the item lies after the target, a negative value
 * when it lies before, and zero on a match. The list must be ordered consistently with that
 * comparison.
 */
internal inline fun <T> List<T>.binarySearchBy(
    comparison: (T) -> Int
): Int {
    var low = 0
    var high = lastIndex
    while (low <= high) {
        // The unsigned shift halves the sum correctly even when low + high overflows Int.
        val mid = (low + high) ushr 1
        val midItem = this[mid]
        val comparisonResult = comparison(midItem)
        when {
            comparisonResult < 0 -> {
                low = mid + 1
            }
            comparisonResult > 0 ->
                high = mid - 1
            else -> return mid
        }
    }
    // When nothing matches, the result encodes the insertion point. For example, three items that
    // all report negative leave low = 3 and return -4.
    return -(low + 1)
}

internal fun findParagraphIndexByOffset(
    paragraphInfoList: List<ParagraphInfo>,
    index: Int
): Int {
    val totalCharacters = paragraphInfoList.last().endIndex
    val lastTextIndex = paragraphInfoList.last().endIndex
    if (index > lastTextIndex) {
        Preconditions.throwIllegalArgument(
            StringBuilder(StringDecoder.decode("PVC1H4")).append(index).append(StringDecoder.decode("PVC1Hs")).append(totalCharacters).toString()
        )
    }
    val paragraphIndex = paragraphInfoList.binarySearchBy { info ->
        // 6,12 => (6..11)
        val range = info.startIndex until info.endIndex
        // Example: with paragraphs [0,6), [6,12) and [12,20), index 7 probes mid 1, whose range
        // 6..11 contains 7, so 1 is returned.
        when {
            range.first > index -> 1
            index !in range -> -1
            else -> 0
        }
    }
    // A negative search result means no paragraph range contains the index, and that case throws
    // as well.
    if (!(paragraphIndex >= 0 && paragraphIndex < paragraphInfoList.size)) {
        Preconditions.throwIllegalArgument(
            StringDecoder.decode("PVC1Ho") + paragraphIndex + StringDecoder.decode("PVC1H5") +
                paragraphInfoList.size + StringDecoder.decode("PVC1Hc") + index +
                StringDecoder.decode("PVC1Ht") +
                paragraphInfoList.joinToString { paragraph ->
                    StringDecoder.decode("PVC1Hj") + paragraph.startIndex +
                        StringDecoder.decode("PVC1H7") + paragraph.endIndex + ")"
                } + "]"
        )
    }
    return paragraphIndex
}

internal fun findParagraphIndexByLine(
    paragraphInfoList: List<ParagraphInfo>,
    lineIndex: Int
): Int {
    // Unlike the offset lookup, a line that no paragraph covers yields the negative insertion
    // value instead of an exception.
    return paragraphInfoList.binarySearchBy { info ->
        val range = info.startLineIndex until info.endLineIndex
        when {
            range.first > lineIndex -> 1
            lineIndex !in range -> -1
            else -> 0
        }
    }
}

internal fun findParagraphIndexByY(
    paragraphInfoList: List<ParagraphInfo>,
    y: Float
): Int {
    // Positions at or above zero clamp to the first paragraph, and positions at or below the last
    // bottom clamp to the last paragraph. In between, top is inclusive and bottom is exclusive.
    return when {
        y <= 0f -> {
            0
        }
        y >= paragraphInfoList.last().bottom -> {
            paragraphInfoList.lastIndex
        }
        else -> {
            paragraphInfoList.binarySearchBy { info ->
                when {
                    info.top > y -> 1
                    info.bottom <= y -> -1
                    else -> 0
                }
            }
        }
    }
}

internal inline fun forEachParagraphInRange(
    paragraphInfoList: List<ParagraphInfo>,
    range: Long,
    action: (ParagraphInfo) -> Unit
) {
    val firstParagraphIndex = findParagraphIndexByOffset(paragraphInfoList, z.l(range))
    var i = firstParagraphIndex
    val paragraphCount = paragraphInfoList.size
    while (i < paragraphCount) {
        val paragraph = paragraphInfoList[i]
        // Stops at the first paragraph that starts at or beyond the second value unpacked from
        // range, so that bound is exclusive.
        if (paragraph.startIndex >= z.k(range)) {
            break
        }
        // Empty paragraphs are skipped instead of being passed to action.
        if (paragraph.startIndex != paragraph.endIndex)
            action(paragraph)
        i++
    }
}
