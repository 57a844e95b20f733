/*
 * Reads the scaled horizontal and vertical scroll factors from a ViewConfiguration. These getters
 * exist only from API 26, so callers must check the SDK level first.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object ScrollFactors {

    fun getHorizontalScrollFactor(viewConfiguration: ViewConfiguration): Float {
        return viewConfiguration.scaledHorizontalScrollFactor
    }

    fun getVerticalScrollFactor(viewConfiguration: ViewConfiguration): Float {
        return viewConfiguration.scaledVerticalScrollFactor
    }
}
