/*
 * Finds the Activity behind the composition's current Context by peeling off ContextWrapper layers
 * one at a time.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext

internal val ActivityFromContext: CompositionLocalAccessorScope.() -> Activity? = findActivity@{
    var context = LocalContext.currentValue
    while (context is ContextWrapper) {
        if (context is Activity) {
            return@findActivity context
        }
        context = context.baseContext
    }
    // Reached when no wrapper layer is an Activity.
    null
}
