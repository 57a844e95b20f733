/*
 * Draws the theme's main icon with the R.string.icon_description text, and tints it by passing the
 * color read from ColorLocals, together with that same icon, to IconTint.resolve.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

object IconLambda : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-88716935, i, -1, StringDecoder.decode("PVCBP7"))
            }
            // mainIcon is asked for twice, once as the image and once for the tint lookup. The
            // color comes from composer.consume, so this body is composed again when that local
            // changes.
            IconView.render(ThemeExtensions.icons(AppTheme.INSTANCE, composer, AppTheme.stable).mainIcon(composer, 0), StringResolver.resolve(R.string.icon_description, composer, 0), null, IconTint.resolve(composer.consume(ColorLocals.local()).color, ThemeExtensions.icons(AppTheme.INSTANCE, composer, AppTheme.stable).mainIcon(composer, 0)), composer, 0, 4)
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
