/*
 * Maps a one-based pattern kind to its type name: 1 gives EGDSImageCardLayoutPattern and 3 gives
 * EGDSStandardCardPattern. A kind of 0, or one above COUNT, throws IndexOutOfBoundsException.
 */
package androidx.activity

/**
 * The home's design-system card patterns by their GraphQL type names, numbered from 1 (a class of
 * the app that its build placed in this package).
 */
object p_2 {
    private val NAMES = listOf("EGDSImageCardLayoutPattern", "EGDSIconCardLayoutPattern", "EGDSStandardCardPattern")

    val COUNT = NAMES.size

    @JvmStatic
    fun patternTypename(kind: Int): String = NAMES[kind - 1]
}
