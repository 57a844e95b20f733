/*
 * Holds the content for an image card preview. ImageCardTextLayout draws a heading and then an
 * ImageCard. The card's content slot is columnContentLambda, which calls ImageCardColumnLayout to
 * stack two decoded text lines. All visible strings come from StringDecoder when the composables
 * run.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import protection.crypto.StringDecoder

internal object ImageCardLayoutSingletons {

    /**
     * Keeping the lambdas as object properties means the card receives the same instance on every
     * recomposition.
     */
    internal val columnContentLambda: @Composable () -> Unit = {
        ImageCardLayoutSingletons.ImageCardColumnLayout()
    }

    internal val textContentLambda: @Composable () -> Unit = {
        ImageCardLayoutSingletons.ImageCardTextLayout()
    }

    @Composable
    fun ImageCardColumnLayout() {
        Column(
            verticalArrangement = Arrangement.h
        ) {
            // Only this first line sets an explicit font weight, so it reads as the title above
            // the second line.
            Text(text = StringDecoder.decode("PVC2pq"), fontWeight = FontWeight.U)
            Text(text = StringDecoder.decode("PVC2pa"))
        }
    }

    @Composable
    fun ImageCardTextLayout() {
        // The heading is emitted before the card, so it sits directly above the card in the parent
        // layout.
        PreviewHeading(StringDecoder.decode("PVC2pi"))
        // The card body reuses the column content defined above
        ImageCard(
            ImageCardData(
                variant = CardVariant.Standard,
                layout = ImageCardLayoutSpec(
                    CardArrangement.Stacked,
                    CardImage(
                        ImageSource.Drawable(R.drawable.image_card_sample),
                        ImageSizing.AspectRatio(),
                        ImageScale.Fill
                    ),
                    content = CardContentSlot(content = columnContentLambda)
                )
            )
        )
    }
}
