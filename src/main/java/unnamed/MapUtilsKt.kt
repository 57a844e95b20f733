/*
 * Flattens nested maps into single-level maps and derives a hash, a JSON string or a URL query
 * string from map data. flattenMap builds combined keys through QueryBuilder, recurses into
 * string-keyed maps and hands lists and arrays to ListFlattener. computeHash flattens the map
 * first, joins sorted key, separator and value entries, and passes the result to Hasher.
 */
package unnamed

import crypto.strings.StringDecoder
import org.json.JSONObject

internal fun Map<String, Any?>.flattenMap(
    prefix: String = StringDecoder.decode("PVCMQD"),
    flattenListAndArray: Boolean = true
): Map<String, Any?> {
    // A non-empty prefix gets a decoded suffix before each child key is appended. An empty prefix
    // is passed on unchanged.
    val prefixOrEmpty = when {
        prefix.isNotEmpty() -> prefix + StringDecoder.decode("PVCMQr")
        else -> prefix
    }

    return fold(mutableMapOf()) { acc, (key, value) ->
        val flattenKey = QueryBuilder.start(prefixOrEmpty).append(key).toString()

        when {

            // Only maps whose keys KeyChecks accepts are recursed into, with the combined key as
            // the new prefix. Any other map is stored whole under its key.
            value is Map<*, *> && KeyChecks.allStrings(value.keys) -> {
                acc.putAll((value as Map<String, Any?>).flattenMap(flattenKey, flattenListAndArray))
            }

            // When flattenListAndArray is false, lists and arrays fall through to the else branch
            // and are stored unflattened.
            value is List<*> && flattenListAndArray -> {
                acc.putAll(ListFlattener.flatten(value, flattenKey))
            }

            value is Array<*> && flattenListAndArray -> {
                acc.putAll(ListFlattener.flattenArray(value, flattenKey))
            }

            else -> acc[flattenKey] = value
        }
        acc
    }
}

internal fun Map<String, Any?>.computeHash(masks: Array<String>? = null): Long {
    val data = flattenMap()
    val hashString = StringBuilder()
    val separator = StringDecoder.decode("PVCMQW")

    // With masks, only the listed keys are hashed, in sorted order. Empty mask names are skipped,
    // as are keys that are absent or map to null or an empty string. Without masks, every
    // non-empty flattened entry is hashed in sorted key order.
    masks
        ?.apply {
            sortedArray()
                .forEach { key ->
                    key.takeIf { it.isNotEmpty() && !data[it].isEmptyValue() }?.also { nonEmptyKey ->
                        hashString.append(nonEmptyKey).append(separator).append(data[nonEmptyKey].toString())
                    }
                }
        } ?: run {
        data.toSortedMap()
            .forEach { (key, value) ->
                value.takeUnless { it.isEmptyValue() }?.also {
                    hashString.append(key).append(separator).append(value.toString())
                }
            }
    }
    return Hasher.hash(hashString.toString())
}

internal fun Any?.isEmptyValue() = this == null || this is String && isEmpty()

internal fun joinElements(elements: Iterable<*>, delimiter: String) = elements.joinToString(delimiter)

/**
 * Falls back to the map's toString when building or serializing the JSONObject throws.
 */
internal fun Map<String, Any?>.toJsonString(): String = try {
    JSONObject(this).toString(4)
} catch (e: Exception) {
    toString()
}

internal fun formatPair(key: String?, value: String?): String? {
    if (key != null && key.isNotBlank() && value != null) {
        return StringBuilder(StringDecoder.decode("PVCMQz")).append(key).append('=').append(value).toString()
    }
    return null
}

internal fun Map<String, Any?>.toQueryString(): String {
    val stringBuilder = StringBuilder()

    forEach { (key, value) ->
        val encodedKey = UrlEncoder.encode(key)
        // Keys the encoder maps to null are skipped. formatPair also drops blank keys and values
        // that encode to null.
        if (encodedKey == null) return@forEach
        val pair = formatPair(
            key = encodedKey,
            value = when (value) {
                is List<*> -> UrlEncoder.encode(joinElements(value, StringDecoder.decode("PVCMQa")))
                else -> UrlEncoder.encode(value?.toString())
            })

        if (pair != null) {
            stringBuilder.append(pair)
        }
    }

    // Drop the separator in front of the first pair
    return when (stringBuilder.isNotEmpty()) {
        true -> stringBuilder.substring(1).toString()
        else -> stringBuilder.toString()
    }
}
