/*
 * Provides the current Activity, or null, as a composition local computed from Context.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

val LocalActivity: ProvidableCompositionLocal<Activity?> = compositionLocalWithComputedDefaultOf(ActivityFromContext)
