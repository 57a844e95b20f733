/*
 * Checks whether the device can play click, tick and thud composition primitives, and answers
 * false below API level S.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

internal object VibrationSupport {

    fun checkSupport(context: Context): Boolean {
        // The && short-circuits, so the Vibrator service is never queried below API level S.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&

            context.getSystemService(Vibrator::class.java)
                .areAllPrimitivesSupported(
                    VibrationEffect.Composition.PRIMITIVE_CLICK,
                    VibrationEffect.Composition.PRIMITIVE_TICK,
                    VibrationEffect.Composition.PRIMITIVE_THUD
                )
    }
}
