/*
 * Draws one trip card as a full-width widget inside a column, with a test tag made of a decoded
 * prefix followed by the card's index. It shows an image painter loaded for the card, and a click
 * goes through TripCardLinkClick to open the card's link. Compose calls invoke with a composer and
 * change flags. The call is skipped when nothing changed, and trace events bracket the drawing
 * while tracing is on.
 */
package elrolia.cYYl96.wCJe34.bK5YU8

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dravavo.apollographql.fragment.ApiTripCard

import util.text.StringDecoder

import unnamed.ColumnScope
import unnamed.Composable
import unnamed.ComposableTarget
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.ContentStability
import unnamed.ImageStability
import unnamed.TripCardImages
import unnamed.TripCardWidgets

class TripCardComposable(
    private val index: Int,
    private val card: ApiTripCard,
    private val context: Context,
    private val activity: HomeActivity
) : Function3<ColumnScope, Composer?, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip.
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    977667667,
                    changed,
                    -1,
                    StringDecoder.decode("DOt")
                )
            }
            val modifier = Modifier.fillMaxWidth()
            val str = StringDecoder.decode("DOG")
            // Index 2 gives the decoded prefix followed by "2", so each card's tag stays distinct.
            val taggedModifier = modifier.testTag(str + index)
            val painter = TripCardImages.loadPainter(card, context)
            // The flags argument is (ContentStability.value or ImageStability.value) shl 3,
            // because Kotlin's infix or and shl share one precedence and group left to right.
            TripCardWidgets.TripCardWidget(
                taggedModifier,
                painter,
                TripCardLinkClick(activity, card),
                null,
                composer,
                ContentStability.value or ImageStability.value shl 3,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
