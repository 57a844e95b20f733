/*
 * Draws the theme's search icon with no content description, sized by SearchDimens.Icon.size. It
 * is tinted from the ColorLocals color combined with the search accent icon.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import crypto.strings.StringDecoder

object SearchIconLambda : Function2<Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    fun content(composer: Composer, i: Int) {
        if ((i and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1148361395, i, -1, StringDecoder.decode("PVCdK2"))
            }
            // The tint lookup uses searchAccentIcon while the image is searchIcon, so changing
            // either icon in the theme affects a different part of what is drawn. The description
            // argument is null.
            IconView.render(ThemeExtensions.icons(AppTheme.INSTANCE, composer, AppTheme.stable).searchIcon(composer, 0), null, androidx.compose.foundation.layout.B.w(Modifier, SearchDimens.Icon.size), IconTint.resolve(composer.consume(ColorLocals.local()).color, ThemeExtensions.icons(AppTheme.INSTANCE, composer, AppTheme.stable).searchAccentIcon(composer, 0)), composer, 432, 0)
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
