/*
 * Draws a vendor header as one top-aligned row: an optional fixed-size image from a URL, a
 * single-line primary title and an optional smaller single-line secondary subtitle.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun VendorInfo(
    vendorInfo: VendorInfoData,
    modifier: Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.Top) {
        // The image and its end padding appear only when imageUrl is non-null. A null URL leaves
        // the title at the row's start.
        vendorInfo.imageUrl?.let {
            val spec = ImageSpec(
                size = ImageSize.Fixed(DesignTokens.iconSize, DesignTokens.iconSize),
                shape = ImageShape.DEFAULT,
                source = ImageSource.Url(it),
                placeholder = vendorInfo.imageResources?.let { resources ->
                    resources.primary ?: resources.secondary ?: resources.fallback
                }
            )
            ImageFromSpec(
                modifier = Modifier.padding(end = DesignTokens.spacingMedium),
                spec = spec
            )
        }
        DesignText(
            spec = TextSpec(text = vendorInfo.title, singleLine = true, tone = TextTone.PRIMARY),
            style = TextSize.Medium
        )
        // A null subtitle draws nothing, so the row then holds only the title and possibly the
        // image.
        vendorInfo.subtitle?.let {
            DesignText(
                modifier = Modifier.padding(start = DesignTokens.spacingSmall),
                spec = TextSpec(text = it, singleLine = true, tone = TextTone.SECONDARY),
                style = TextSize.Small
            )
        }
    }
}
