package unnamed

import android.content.ClipData
import android.content.ClipDescription
import crypto.strings.StringDecoder

/**
 * Filters the [TransferableContent] with the provided predicate.
 *
 * @param predicate Decides for each [ClipData.Item] whether it is taken out. Items for which it
 *                  returns true are removed from the result.
 * @return `null` if every item was removed, this instance if none was, otherwise a new
 *         [TransferableContent] holding the remaining items.
 */
fun TransferableContent.filterItems(predicate: (ClipData.Item) -> Boolean): TransferableContent? {
    // With exactly one item the predicate decides alone and no new clip is built. Zero items fall
    // through to the general path, which returns null.
    return if (request.clipData.itemCount == 1) {
        val removed = predicate(request.clipData.getItemAt(0))
        if (removed) null else this
    } else {
        filterItemsImpl(predicate)
    }
}

/**
 * Filters the items within the [TransferableContent] when the clip data does not hold exactly one item.
 *
 * Items for which [predicate] returns true are dropped, the others are kept.
 *
 * @param predicate A lambda function that takes a [ClipData.Item] as input and returns a boolean.
 *                  If the lambda returns false for a given [ClipData.Item], the item is kept.
 * @return `null` if no item is kept, this instance if all items are kept, otherwise a new
 *         [TransferableContent] containing only the kept items.
 */
private fun TransferableContent.filterItemsImpl(predicate: (ClipData.Item) -> Boolean): TransferableContent? {

    // Allocated only once an item is kept, so a fully removed clip allocates nothing.
    var items: ArrayList<ClipData.Item>? = null
    for (i in 0 until request.clipData.itemCount) {
        val item = request.clipData.getItemAt(i)
        if (!predicate(item)) {
            if (items == null) {
                items = ArrayList()
            }
            items.add(item)
        }
    }


    if (items.isNullOrEmpty()) {
        return null
    }

    // Equal counts mean nothing was removed, so the original instance is returned.
    return if (items.size != request.clipData.itemCount) {
        // The copied description is shared by the new ClipData and its holder.
        var description = ClipDescription(clipDescriptionHolder.clipDescription)
        // ClipData is constructed with the first kept item; the rest are appended in their
        // original order.
        val clipData = ClipData(description, items.first())

        for (index in 1 until items.size) {
            clipData.addItem(items[index])
        }

        TransferableContent(
            request = Request(clipData = clipData),
            clipDescriptionHolder = ClipDescriptionHolder(description),
            source = source,
            origin = origin,
        )
    } else {
        this
    }
}

/**
 * Checks if the [TransferableContent] contains data of a specific MIME type.
 *
 * @param mediaType The [MediaType] to check for.
 * @return `true` if the clip contains data with the specified MIME type, `false` otherwise.
 */
fun TransferableContent.hasMediaType(mediaType: MediaType): Boolean {
    return clipDescriptionHolder.clipDescription.hasMimeType(mediaType.representation)
}


/**
 * Attempts to extract plain text content from the [Request].
 *
 * @return The plain text content as a [String] if available, otherwise `null`.
 */
fun Request.getPlainText(): String? {
    // Checked first so a clip without any text yields null rather than an empty string.
    return if ((0 until clipData.itemCount).any { clipData.getItemAt(it).text != null }) {
        buildString {
            var appended = false
            for (i in 0 until clipData.itemCount) {
                // The separator goes only between texts; items with null text are skipped and add
                // no separator.
                clipData.getItemAt(i).text?.let { text ->
                    if (appended) append(StringDecoder.decode("PVCVl0"))
                    append(text)
                    appended = true
                }
            }
        }
    } else {
        null
    }
}
