/*
 * Wraps the View outline ambient and spot shadow color setters from API 28 behind one shared
 * instance of a class annotated RequiresApi.
 */
package unnamed

import androidx.annotation.RequiresApi
import android.os.Build
import android.view.View

@RequiresApi(Build.VERSION_CODES.P)
internal class OutlineShadowApi28 {
    companion object {
        @JvmField
        val instance = OutlineShadowApi28()
    }

    fun setAmbientShadowColor(view: View, target: Int) {
        view.outlineAmbientShadowColor = target
    }

    fun setSpotShadowColor(view: View, target: Int) {
        view.outlineSpotShadowColor = target
    }
}
