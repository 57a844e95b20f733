/*
 * Turns on edge-to-edge drawing for a ComponentActivity. The two shorter extensions fill in
 * default bar styles and pass them to enableEdgeToEdgeWithStyles. That function works out dark
 * mode for each bar, picks an implementation by API level, and then applies the bar styles
 * followed by the window settings.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle

/**
 * A mostly opaque white scrim (alpha 0xe6), used as the navigation bar's light-mode color by
 * default.
 */
@Beta
val lightScrim: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

/**
 * A half-transparent dark gray scrim (alpha 0x80), used as the navigation bar's dark-mode color by
 * default.
 */
@Beta
val darkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * When non-null, this implementation is used instead of one chosen by API level.
 */
private var styleImpl: EdgeToEdgeImpl? = null

@JvmName("enable")
fun ComponentActivity.enableEdgeToEdge() {
    // Enable edge to edge keeping scrim as default
    enableEdgeToEdgeWithStyles(
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        SystemBarStyle.auto(lightScrim, darkScrim)
    )
}

/**
 * All three extensions share the JVM name enable, and their different parameter lists keep the JVM
 * signatures distinct.
 */
@JvmName("enable")
fun ComponentActivity.enableEdgeToEdgeWithStatusBar(
    statusBarStyle: SystemBarStyle
) {
    // Only the status bar is customised here, so the navigation bar keeps the default scrim.
    val navBarStyle = SystemBarStyle.auto(lightScrim, darkScrim)
    enableEdgeToEdgeWithStyles(statusBarStyle, navBarStyle)
}

@JvmName("enable")
fun ComponentActivity.enableEdgeToEdgeWithStyles(
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle
) {
    val view = this.window.decorView
    // Dark mode is resolved separately for each bar from the decor view's resources before any
    // implementation runs.
    val statusBarIsDarkMode =
        statusBarStyle.detectDarkMode(view.resources)
    val navigationBarIsDarkMode =
        navigationBarStyle.detectDarkMode(view.resources)

    // Pick the implementation matching the running API level
    val impl = styleImpl ?: if (Build.VERSION.SDK_INT >= 30) {
        EdgeToEdgeApi30()
    } else if (Build.VERSION.SDK_INT >= 29) {
        EdgeToEdgeApi29()
    } else if (Build.VERSION.SDK_INT >= 28) {
        EdgeToEdgeApi28()
    } else {
        EdgeToEdgeBase()
    }
    // The styles are applied first, then applyWindow runs on the same window.
    impl.applyStyles(
        statusBarStyle,
        navigationBarStyle,
        this.window,
        view,
        statusBarIsDarkMode,
        navigationBarIsDarkMode
    )
    impl.applyWindow(this.window)
}
