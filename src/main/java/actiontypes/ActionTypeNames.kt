/*
 * Maps a one-based action kind to its type name: 1 gives UILinkAction, and 2 gives
 * UIRefreshAction.
 */
package actiontypes

/** The GraphQL type names of the actions that a home card may run (numbered from 1). */
object ActionTypeNames {
    private val NAMES = listOf("UILinkAction", "UIRefreshAction")

    val COUNT = NAMES.size

    @JvmStatic
    fun typename(kind: Int): String = NAMES[kind - 1]
}
