/*
 * Keeps two one-based lookups. _values lists the section kinds 1 to 8, one per name, so passing
 * each of them to sectionTypename walks every section in order. borderRawValue maps 1 to NONE and
 * 2 to STANDARD.
 */
package androidx.appcompat.widget

/**
 * The home's section kinds by their GraphQL type names, in the order the home draws them
 * (numbered from 1), and the card borders' raw values (a class of the app that its build placed in
 * this package).
 */
object a0_2 {
    private val SECTIONS = listOf(
        "HomeSalutation", "HomeRecentTrips", "HomeShoppingButtons", "HomeSlimCard",
        "HomeEmergencyBanner", "HomeEmptyState", "HomeEGDSCard", "HomeTripCarousel"
    )
    private val BORDERS = listOf("NONE", "STANDARD")

    val BORDER_COUNT = BORDERS.size

    @JvmStatic
    fun _values(): IntArray = IntArray(SECTIONS.size) { it + 1 }

    @JvmStatic
    fun sectionTypename(kind: Int): String = SECTIONS[kind - 1]

    @JvmStatic
    fun borderRawValue(kind: Int): String = BORDERS[kind - 1]
}
