/*
 * Reads items from a padded list whose positions include placeholders before and after the data.
 * Also copies the data and both placeholder counts into a ListWindow.
 */
package unnamed

import androidx.annotation.IntRange
import obfuscator.strings.StringDecoder

internal fun <T : Any> PaddedList<T>.getItemAt(@IntRange(from = 0) index: Int): T? {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            "${StringDecoder.decode("PVCkVp")}$index${StringDecoder.decode("PVCkV0")}$size"
        )
    }
    val innerIndex = index - placeholdersBefore
    // With 2 placeholders before and 3 data items, index 2 maps to item 0, while index 5 gives
    // innerIndex 3 and so returns null.
    return if (innerIndex in 0 until dataCount) getItem(innerIndex) else null
}

fun <T : Any> PaddedList<T>.getItemOrNull(@IntRange(from = 0) index: Int): T? =
    getItemAt(index)

internal fun <T : Any> PaddedList<T>.toListWindow(): ListWindow<T> {
    val list = mutableListOf<T>()
    for (i in 0 until dataCount) {
        list.add(getItem(i))
    }
    return ListWindow(
        placeholdersBefore,
        placeholdersAfter,
        list
    )
}
