/*
 * Chooses how to draw a graphic model by its type, reading only the resource or URL field that
 * this type uses.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import protection.crypto.StringDecoder

/**
 * Returns null when the field for the chosen type is null, so nothing is drawn; otherwise returns
 * Unit after emitting the image.
 */
@Composable
internal fun ImageContent(model: UiGraphicModel): Unit? =
    when (model.uiGraphicType) {
        // ILLUSTRATION_ICON and ICON both read iconRes but draw it differently: here as an
        // illustration, below as a tinted icon.
        UiGraphicType.ILLUSTRATION_ICON -> model.iconRes?.let {
            Illustration(
                params = IllustrationParams(it)
            )
        }

        // Marks and resource illustrations load a drawable resource, scaled to fit and sized to
        // wrap its content.
        UiGraphicType.MARK -> model.markRes?.let {
            ImageFromSpec(
                imageSpec = ImageModel(
                    requestForResource = ImageRequestBuilder.Resource(it),
                    scaleMode = ImageScaleMode.FIT,
                    sizeMode = ImageSizeMode.WRAP
                ),
                testTag = StringDecoder.decode("PVCAqt")
            )
        }

        UiGraphicType.ILLUSTRATION -> model.illustrationRes?.let {
            ImageFromSpec(
                imageSpec = ImageModel(
                    requestForResource = ImageRequestBuilder.Resource(it),
                    scaleMode = ImageScaleMode.FIT,
                    sizeMode = ImageSizeMode.WRAP
                ),
                testTag = StringDecoder.decode("PVCAqc")
            )
        }

        UiGraphicType.ILLUSTRATION_URL -> model.illustrationUrl?.let {
            ImageFromSpec(
                imageSpec = ImageModel(
                    requestForResource = ImageRequestBuilder.Url(it, false),
                    scaleMode = ImageScaleMode.FIT,
                    sizeMode = ImageSizeMode.WRAP
                ),
                testTag = StringDecoder.decode("PVCAq5")
            )
        }

        // Draws at the medium icon size with the emphasis tint and a null content description, so
        // accessibility services get no label for it.
        UiGraphicType.ICON -> model.iconRes?.let {
            IconImage(
                icon = IconPainterFactory.create(
                    drawableId = it
                ),
                contentDescription = null,
                modifier = Modifier.size(size = DimensionTokens.iconMSizing),
                tint = ColorTokens.FillEmphasis
            )
        }
    }
