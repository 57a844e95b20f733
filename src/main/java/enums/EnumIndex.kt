/*
 * Turns each numbered list's size into its values 1..size and a value into its position from 0;
 * the sizes come from the lists' own counts.
 */
package enums

import actiontypes.ActionTypeNames
import androidx.activity.p_2
import androidx.appcompat.widget.a0_2
import cardbackground.CardBackgrounds
import imagelayout.ImageLayoutStyles

/**
 * The home's kinds are numbered from 1 (0 is none) within each list: 1 the home's sections,
 * 2 the supported action and card content kinds, 3 the card patterns, 4 the card backgrounds,
 * 5 the card borders, 6 the image layout styles.
 */
object EnumIndex {
    /**
     * For example, a list of size 3 gives [1, 2, 3]; a list number outside 1..6 has size 0 and
     * gives an empty list.
     */
    @JvmStatic
    fun entries(list: Int): List<Int> = (1..size(list)).toList()

    /** The place of the numbered kind in its list, from 0. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    private fun size(list: Int): Int = when (list) {
        1 -> a0_2._values().size
        2 -> ActionTypeNames.COUNT
        3 -> p_2.COUNT
        4 -> CardBackgrounds.COUNT
        5 -> a0_2.BORDER_COUNT
        6 -> ImageLayoutStyles.COUNT
        else -> 0
    }
}
