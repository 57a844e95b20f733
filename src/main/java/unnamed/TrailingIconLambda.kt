/*
 * Draws the theme's trailing icon with the R.string.icon_description text. It is tinted by
 * combining the theme's standard icon text color with that same icon in IconTint.resolve.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

object TrailingIconLambda : Function2<Composer, Int, Unit> {

    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(563262482, i, -1, StringDecoder.decode("PVC13P"))
            }
            val theme = AppTheme.INSTANCE
            val stable = AppTheme.stable
            // Unlike IconLambda, the tint color comes from the theme colors rather than from
            // ColorLocals, so it does not follow that local. theme and stable are read once and
            // reused for all three theme lookups.
            IconView.render(ThemeExtensions.icons(theme, composer, stable).trailingIcon(composer, 0), StringResolver.resolve(R.string.icon_description, composer, 0), null, IconTint.resolve(ThemeExtensions.colors(theme, composer, stable).text.standard.icon, ThemeExtensions.icons(theme, composer, stable).trailingIcon(composer, 0)), composer, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        content(composer, i)
    }
}
