/*
 * Draws an image card in one of six arrangements chosen by the state's layout style. Each
 * arrangement pairs an ImageCardSurface with optional main content shown through CardContent. Each
 * branch builds a Row or Column and passes the same state to its own private slot function, which
 * fills the surface. Every slot function draws the overlay content when it is non-null and nothing
 * otherwise. Row branches split the width by weights, so when main content is missing the image
 * takes the whole row.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview as PreviewAnnotation

@Composable
internal fun ImageCardLayout(state: ImageLayoutState) {
    when (state.layoutStyle) {
        // Image on the start side, content takes two thirds of the row.
        ImageCardVariant.IMAGE_START -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights share the row width left over after any unweighted children are
                // measured, so weights 1 and 2 in a 300dp row give the image 100dp and the content
                // 200dp.
                ImageCardSurface(
                    modifier = Modifier.weight(1f),
                    imageAttributes = state.imageAttributes
                ) {
                    topSlotContent(state)
                }
                // When main content is null, the image is the only weighted child and expands to
                // fill the full row width.
                state.mainContent?.let { content ->
                    CardContent(modifier = Modifier.weight(2f), content)
                }
            }
        }
        // Image on the start side, content followed by a trailing icon.
        ImageCardVariant.IMAGE_START_WITH_ICON -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageCardSurface(
                    modifier = Modifier.weight(1f),
                    imageAttributes = state.imageAttributes
                ) {
                    middleSlotContent(state)
                }
                // Unweighted children are measured first, so the icon keeps its fixed size and
                // padding. The content at weight 1 then takes whatever remains of this row's
                // two-thirds share.
                Row(
                    modifier = Modifier.weight(2f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    state.mainContent?.let { content ->
                        CardContent(modifier = Modifier.weight(1f), content)
                    }
                    // A null content description marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(R.drawable.trailing_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = dimensionResource(R.dimen.trailing_icon_end_padding))
                            .size(dimensionResource(R.dimen.trailing_icon_size))
                    )
                }

            }
        }
        // Image on the start side, image and content share the row equally.
        ImageCardVariant.IMAGE_START_EQUAL -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights of 1 and 1 give 150dp each in a 300dp row, unless main content is null,
                // in which case the image takes the full width.
                ImageCardSurface(
                    modifier = Modifier.weight(1f),
                    imageAttributes = state.imageAttributes
                ) {
                    bottomSlotContent(state)
                }
                state.mainContent?.let { content ->
                    CardContent(modifier = Modifier.weight(1f), content)
                }
            }
        }
        // Content first, image on the end side.
        ImageCardVariant.IMAGE_END -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Main content is placed before the surface so it sits on the start side, and the
                // same null rule lets the image fill the row.
                state.mainContent?.let { content ->
                    CardContent(modifier = Modifier.weight(1f), content)
                }
                ImageCardSurface(
                    modifier = Modifier.weight(1f),
                    imageAttributes = state.imageAttributes
                ) {
                    captionSlotContent(state)
                }
            }
        }
        // Image above full-width content.
        ImageCardVariant.IMAGE_TOP -> {
            // The Column and the surface have no modifiers, so the surface keeps its own natural
            // size.
            Column(
            ) {
                ImageCardSurface(

                    imageAttributes = state.imageAttributes
                ) {
                    footerSlotContent(state)
                }
                // fillMaxWidth takes the largest width the parent allows, so this content can end
                // up wider than the image above it.
                state.mainContent?.let { content ->
                    CardContent( modifier = Modifier.fillMaxWidth(), content)
                }
            }
        }
        // Image with its overlay only.
        ImageCardVariant.IMAGE_ONLY -> {
            // Main content is never drawn in this branch, even when the state provides it.
            ImageCardSurface(
                imageAttributes = state.imageAttributes
            ) {
                imageOnlySlotContent(state)
            }
        }
    }
}

/**
 * Slot functions pass no modifier, so the overlay sizes to its own content inside the surface.
 * Changing what one variant shows means editing only its own slot function.
 */
@Composable
private fun topSlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

@Composable
private fun middleSlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

@Composable
private fun bottomSlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

@Composable
private fun captionSlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

@Composable
private fun footerSlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

@Composable
private fun imageOnlySlotContent(
    state: ImageLayoutState
) {
    state.overlayContent?.let { content ->
        CardContent(content = content)
    }
}

/**
 * Design-time preview that draws the card through ImageCardPreviewHost with the default preview
 * theme.
 */
@PreviewAnnotation
@Composable
fun ImageCardLayoutPreview() {
    ImageCardPreviewHost(PreviewTheme.Default)
}
