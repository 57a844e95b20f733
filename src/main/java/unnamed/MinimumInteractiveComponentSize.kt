/*
 * Supplies minimum touch-target settings: a modifier that appends MinimumInteractiveModifier, an
 * enforcement value with a deprecated alias, a packed 48 by 48 size, and two switches that always
 * return true.
 */
package unnamed

import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.runtime.J
import androidx.compose.runtime.m
import androidx.compose.ui.Modifier

internal fun Modifier.minimumInteractiveComponentSize(): Modifier =
    this.then(MinimumInteractiveModifier)

@ExperimentalMaterialApi
internal val LocalMinimumInteractiveComponentEnforcement: m<Boolean> = J({ false }, 0)

@Deprecated(
    "Use LocalMinimumInteractiveComponentEnforcement instead.",
    ReplaceWith("LocalMinimumInteractiveComponentEnforcement"),
    DeprecationLevel.WARNING,
)
@ExperimentalMaterialApi
val LocalMinimumTouchTargetEnforcement: m<Boolean> = LocalMinimumInteractiveComponentEnforcement

internal fun isMinimumSizeEnabled(): Boolean = true

internal val MinimumInteractiveComponentSize = Dimensions.packSize(48f, 48f)

internal fun isEnforcementEnabled(): Boolean = true
