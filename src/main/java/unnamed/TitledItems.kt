/*
 * Pairs an optional title with typeahead items; a null title prints as "null" in toString.
 */
package unnamed

import strings.crypto.StringDecoder

data class TitledItems<T>(
    val title: String? = null,
    val items: List<TypeaheadItem<T>>,
) {
    override fun toString(): String =
        StringDecoder.decode("PVCeRE") + title + StringDecoder.decode("PVCeRd") + items +
            StringDecoder.decode("PVCeR2")
}
