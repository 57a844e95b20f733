package unnamed

import androidx.compose.foundation.layout.B
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import protection.crypto.StringDecoder

/**
 * Shared composable lambdas for the carousel: a numbered text item and a carousel of ten such items.
 */
object CarouselComposableSingletons {

    /**
     * Each item's text joins a fixed decoded prefix with the item's index.
     */
    val carouselItemTitle: @Composable (Int) -> Unit = { index ->
        Texts.text(TextConcat.concat(StringDecoder.decode("PVC2mq"), index))
        Unit
    }

    /**
     * Shows ten items in a 200.dp container. Each item gets its index and is drawn by
     * carouselItemTitle.
     */
    val carouselLayoutPreview: @Composable () -> Unit = {
        Carousels.carousel(
            B.i(Modifier, 200.dp),
            10,
            style = CarouselLayout.DEFAULT,
            content = carouselItemTitle,
        )
        Unit
    }
}
