/*
 * Each constant carries a fixed text size in sp, rising from 12 through 14 to 16.
 */
package links

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The sizes of a text link. */
enum class LinkSize(val textSize: TextUnit) {
    SMALL(12.sp),
    MEDIUM(14.sp),
    LARGE(16.sp)
}
