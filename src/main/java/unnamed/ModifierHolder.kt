/*
 * Wraps a LayoutNode so callers can replace its modifier, and each applyModifier call overwrites
 * the previous one.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

@ApiScope(ApiScope.ApiScopeType.INTERNAL)
@Deprecated(
    "It is a test API, do not use it in the real applications",
    level = DeprecationLevel.ERROR
)
class ModifierHolder(val node: LayoutNode) {
    fun applyModifier(modifier: Modifier) {
        node.modifier = modifier
    }
}
