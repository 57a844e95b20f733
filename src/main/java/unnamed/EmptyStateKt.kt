/*
 * Lays out an empty-state screen as a centered, fixed-width column. It holds an optional graphic,
 * optional heading and body text, and up to two full-width buttons, with weighted spacers sharing
 * out the leftover height between them. The column writes its own measured height into remembered
 * state, and that value caps the illustration's height on the next composition. renderIllustration
 * chooses how to draw the graphic from its type. Button clicks go to the optional callbacks held
 * in EmptyStateData, and the preview functions run the layout with sample data.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import strings.decoder.StringDecoder

/**
 * Every section is optional, and a separator spacer is emitted only when the items on both sides
 * of it exist, so a missing part leaves no stray gap.
 */
@Composable
internal fun EmptyState(
    modifier: Modifier = Modifier,
    state: EmptyStateData
) {
    // Starts at 0dp, so the first composition has no real height to derive the illustration cap
    // from; onSizeChanged then writes the measured height, and that state change recomposes with
    // the real cap.
    val measuredHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Example: a column 900px tall at density 3 converts to 300dp, which gives an illustration cap
    // of 100dp.
    Column(
        modifier = modifier
            .width(ThemeDimensions.emptyStateWidth)
            .onSizeChanged { size: IntSize ->
                with(density) { measuredHeight.value = size.height.toDp() }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights only split the height left over after the other children, so they matter when
        // the column's height is bounded. With every element present the weights sum to 2.0: this
        // top spacer gets a quarter of the free space and the bottom spacer's 1f gets half, which
        // keeps the content above center.
        Spacer(Modifier.weight(0.5f))
        state.illustration?.let { illustration ->
            // The illustration takes at least 196dp and at most a third of the measured height
            renderIllustration(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 196.dp, max = (measuredHeight.value.value / 3f).dp),
                illustration
            )
        }
        if (state.heading != null || state.body != null) Spacer(Modifier.weight(0.1f))
        if (state.heading != null) {
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = TextSpec(text = state.heading, enabled = true, textAlign = TextAlign.Center),
                style = TextVariant.Heading
            )
        }
        if (state.heading != null && state.body != null) Spacer(Modifier.weight(0.1f))
        if (state.body != null) {
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = TextSpec(text = state.body, enabled = true, textAlign = TextAlign.Center),
                style = TextVariant.Body
            )
        }
        // Separates the text block from the buttons, and is emitted even when no button follows.
        if (state.heading != null || state.body != null) Spacer(Modifier.weight(0.2f))
        // The button is shown from its ButtonState alone; if onPrimaryAction is null, it stays
        // clickable but does nothing.
        if (state.primaryButton != null) {
            ButtonRoot(
                state = state.primaryButton,
                onClick = { invokePrimaryAction(state) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (state.primaryButton != null && state.secondaryButton != null) Spacer(Modifier.weight(0.1f))
        if (state.secondaryButton != null) {
            ButtonRoot(
                state = state.secondaryButton,
                onClick = { invokeSecondaryAction(state) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * The null-safe call turns a click into a no-op when no callback is set.
 */
private fun invokePrimaryAction(state: EmptyStateData) {
    state.onPrimaryAction?.invoke()
}

private fun invokeSecondaryAction(state: EmptyStateData) {
    state.onSecondaryAction?.invoke()
}

/**
 * Returns null, drawing nothing, when the field the type needs (icon resource, illustration
 * resource or URL) is null; any other graphic type falls through to Unit and also draws nothing.
 */
@Composable
internal fun renderIllustration(
    modifier: Modifier = Modifier,
    graphic: GraphicModel
): Unit? = when (graphic.uiGraphicType) {
    // This branch builds its own full-width Box with bottom padding and a fixed icon size, so the
    // caller's modifier and its height cap are not applied here.
    UiGraphicType.Icon -> graphic.iconRes?.let { iconRes ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.empty_state_icon_bottom_padding)),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative for accessibility; the test
            // tag is the resource id as a string, so tests can find the icon by its drawable id.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(ThemeDimensions.emptyStateIconSize)
                    .testTag(iconRes.toString()),
                tint = colorResource(R.color.empty_state_icon_tint)
            )
        }
    }
    // Fit scales the image to lie within the box bounded by the caller's height cap, without
    // cropping.
    UiGraphicType.Illustration -> graphic.illustrationRes?.let { illustrationRes ->
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            ImageFromSpec(
                accessibilityLabel = StringDecoder.decode("PVCuBG"),
                model = ImageModel(
                    image = ImageSource.Resource(illustrationRes),
                    contentMode = ContentMode.Fit
                )
            )
        }
    }
    // Same layout as the local illustration, but the image is loaded from a URL and marked
    // non-decorative.
    UiGraphicType.RemoteIllustration -> graphic.illustrationUrl?.let { illustrationUrl ->
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            ImageFromSpec(
                accessibilityLabel = StringDecoder.decode("PVCuBl"),
                model = ImageModel(
                    image = ImageSource.Url(illustrationUrl, isDecorative = false),
                    contentMode = ContentMode.Fit
                )
            )
        }
    }
    else -> Unit
}

@PreviewAnnotation
@Composable
internal fun EmptyStatePreview() {
    EmptyState(
        modifier = Modifier.padding(16.dp),
        state = EmptyStateData(
            illustration = GraphicModel(
                uiGraphicType = UiGraphicType.Icon,
                iconRes = R.drawable.preview_icon
            ),
            heading = StringDecoder.decode("PVCuB1"),
            body = StringDecoder.decode("PVCuBU"),
            primaryButton = ButtonState(
                layout = ButtonLayout.Primary(ButtonSize.Large),
                label = StringDecoder.decode("PVCuBI")
            ),
            secondaryButton = ButtonState(
                layout = ButtonLayout.Secondary(ButtonSize.Large),
                icon = ButtonIcon.Resource(R.drawable.button_icon),
                label = StringDecoder.decode("PVCuB3")
            ),
        )
    )
}

/**
 * The fixed 500dp height bounds the column, so the weighted spacers get real free space to share,
 * unlike the padded preview above; it also shows the Emphasized primary layout.
 */
@PreviewAnnotation
@Composable
internal fun EmptyStateSecondaryPreview() {
    EmptyState(
        modifier = Modifier.height(500.dp),
        state = EmptyStateData(
            illustration = GraphicModel(
                uiGraphicType = UiGraphicType.Icon,
                iconRes = R.drawable.preview_icon
            ),
            heading = StringDecoder.decode("PVCuBX"),
            body = StringDecoder.decode("PVCuBJ"),
            primaryButton = ButtonState(
                layout = ButtonLayout.Emphasized(ButtonSize.Large),
                label = StringDecoder.decode("PVCuBw")
            ),
            secondaryButton = ButtonState(
                layout = ButtonLayout.Secondary(ButtonSize.Large),
                icon = ButtonIcon.Resource(R.drawable.button_icon),
                label = StringDecoder.decode("PVCuBb")
            ),
        )
    )
}

@PreviewAnnotation
@Composable
internal fun EmptyStateDividerPreview() {
    ImageCardPreviewHost {
    }
}
