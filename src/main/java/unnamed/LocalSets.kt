/*
 * Provides a static composition local for an optional set of NodeCollection values that defaults
 * to null; both helpers below also return null.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val localKeys: ProvidableCompositionLocal<Set<NodeCollection>?> = staticCompositionLocalOf { null }

fun getDefaultSet(): Set<NodeCollection>? = 
    null

fun getEmptySet(): Set<NodeCollection>? = 
    null
