package unnamed

import android.os.Build
import android.view.View
import android.view.Window

/**
 * Sets the status bar and navigation bar colors on the [Window] and switches the status bar
 * to its light appearance when the status bar is not dark.
 */
@RequiresApiLevel(Build.VERSION_CODES.M)
class ApiLevel23SystemBarStyler : BaseSystemBarStyler() {
    @NoInline
    override fun applySystemBarStyles(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        // With fits-system-windows off, content draws behind the system bars, so the colors set
        // below show over it.
        WindowDecor.setFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.colorFor(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.color
        // A light status bar gets dark icons, so the flag is the inverse of statusBarIsDark.
        InsetsAppearance(window, view).setLightStatusBars(!statusBarIsDark)
    }
}
