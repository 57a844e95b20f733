/*
 * Renders a hint string from R.string.hint_text inside an ItemScope, padded by Spacing.padding and
 * styled with the theme's body typography and standard hint text color.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

object HintLambda : Function3<ItemScope, Composer, Int, Unit> {

    fun content(scope: ItemScope, composer: Composer, i: Int) {
        // The mask here is 17 rather than 3: i = 16 skips when the composer is skipping, while i =
        // 17 or i = 0 runs the body.
        if ((i and 17) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-264904740, i, -1, StringDecoder.decode("PVCuG9"))
            }
            val modifier = androidx.compose.foundation.layout.x.p(Modifier, Spacing.padding)
            val text = StringResolver.resolve(R.string.hint_text, composer, 0)
            val theme = AppTheme.INSTANCE
            val stable = AppTheme.stable
            // Typography and colors both come from AppTheme.INSTANCE with AppTheme.stable passed
            // through, so the style and color are whatever the theme returns during this
            // composition.
            val style = theme.typography(composer, stable).body
            TextRenderer.text(text, modifier, ThemeExtensions.colors(theme, composer, stable).text.standard.hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(scope: ItemScope, composer: Composer, i: Int) {
        content(scope, composer, i)
    }
}
