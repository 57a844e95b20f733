/*
 * Composable helpers that read resource values through the current composition's context and check
 * whether the system has turned animations off.
 */
package unnamed

import android.content.res.TypedArray
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Wraps the number from DimensionResolver.textSizeValue as an sp text unit.
 */
@Composable
fun resolveColor(id: Int): TextUnit =
  DimensionResolver.textSizeValue(id).sp

@Composable
fun resolveDimension(id: Int): Float =
  ResourceValues.getFloat(LocalContext.current.resources, id)

@Composable
fun resolveDp(id: Int): u62 =
  u62(DimensionResolver.dimensionValue(id))

@Composable
fun obtainTypedArray2(resId: Int): TypedArray =
  LocalContext.current.resources.obtainTypedArray(resId)

@Composable
fun areAnimationsDisabled(): Boolean {
  val context = LocalContext.current
  val contentResolver = context.contentResolver
  return try {
    // Animations count as disabled only when the animator, transition and window scales all read
    // exactly zero.
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE) == 0f &&
        Settings.Global.getFloat(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE) == 0f &&
        Settings.Global.getFloat(contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE) == 0f
  } catch (e: Settings.SettingNotFoundException) {
    // A scale setting that is absent is treated as animations being enabled.
    false
  }
}
