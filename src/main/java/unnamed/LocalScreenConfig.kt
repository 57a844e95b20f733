/*
 * Exposes an optional ScreenConfig to composables; null without a provider.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalScreenConfig: ProvidableCompositionLocal<ScreenConfig?> = compositionLocalOf { null }
