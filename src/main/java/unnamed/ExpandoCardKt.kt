/*
 * Draws a card that opens and closes: tapping its header row shows or hides the caller's content.
 * The open state lives in a remembered MutableState that ExpandoCard creates and ExpandoCardBody
 * both reads and flips through toggleExpanded. The same state sets the target of a float animation
 * that turns the chevron. The header shows the optional icon, the optional badge, the title, the
 * optional subtitle and the chevron, and AnimatedVisibility shows or hides the model's content
 * below it. A preview builds a sample card from decoded strings and three lines of text.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import strings.crypto.StringDecoder

/**
 * The sample model sets both the icon and the subtitle, so the preview shows every header slot
 * except the badge.
 */
@Preview(showBackground = true)
@Composable
fun ExpandoCardPreview() {
    PreviewTheme {
        imageCardPreviewScaffold {
            ExpandoCard(modifier =  Modifier
                .fillMaxWidth(),
                model = ExpandoCardModel(
                    title = StringDecoder.decode("PVCVTg"),
                    titleStyle = HeadingStyle.Default,
                    subtitle = StringDecoder.decode("PVCVTl"),
                    subtitleStyle = HeadingStyle.Small,
                    icon = UiGraphicModel(GraphicType.Icon, R.drawable.preview_icon),
                    content = {
                        Column(modifier = Modifier
                            .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(DimensionTokens.Spacing2x),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "Confirmation number: ABC-1029",
                                style = HeadingStyleTokens.default().copy(fontSize = 18.sp)
                            )
                            Text(
                                text = "Stay from March 2 to March 5",
                                style = HeadingStyleTokens.small().copy(fontSize = 14.sp)
                            )
                            Text(
                                text = "Free cancellation until February 28",
                                style = HeadingStyleTokens.small().copy(fontSize = 14.sp)
                            )
                        }
                    }
                )
            )
        }
    }
}

@Composable
fun ExpandoCard(
    modifier: Modifier = Modifier,
    model: ExpandoCardModel
) {
    // remember reads model.initiallyExpanded only on first composition, so a later model with a
    // different value does not reset an existing card.
    val expanded = remember { mutableStateOf(model.initiallyExpanded) }

    // The target is 180 when open and 0 when closed, so a tap animates the chevron half a turn,
    // from 0 to 180 on opening and back to 0 on closing.
    val rotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        label = StringDecoder.decode("PVCVTI")
    )

    // Elevation is 0, so the card is set apart only by its surface color and rounded corners.
    CardSurface(
        modifier = modifier,
        shape = RoundedCornerShape(DimensionTokens.getCardCornerRadius),
        backgroundColor = ColorTokens.getSurfaceColor,
        elevation = 0
    ) {
        // The state objects are passed rather than their values, so the body can both flip
        // expanded and read the current rotation.
        ExpandoCardBody(
            expanded = expanded, model = model,
            rotation = rotation
        )
    }
}

@Composable
private fun ExpandoCardBody(expanded: MutableState<Boolean>, model: ExpandoCardModel, rotation: State<Float> ) {
    Column {
        // Remembering the interaction source keeps one instance across recompositions, and the
        // null indication below turns off the press ripple on the header.
        val interactionSource = remember { MutableInteractionSource() }
        // The whole header row is one click target with the Button role, and every tap on it
        // inverts the open state.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = { toggleExpanded(expanded) }
                )
                .padding(horizontal = DimensionTokens.getSpacing3x, vertical = DimensionTokens.getSpacing3x),
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.getSpacing3x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            model.icon?.let { iconModel ->
                // Disabled click handler keeps taps on the icon from toggling the card
                Box(
                    modifier = Modifier
                        .sizeIn(
                            maxWidth = DimensionTokens.getAvatarBorderWidth,
                            maxHeight = DimensionTokens.getAvatarBorderWidth
                        )
                        .testTag(StringDecoder.decode("PVCVT1"))
                        .clickable(enabled = false) { },
                    contentAlignment = Alignment.Center
                ) {
                    IconImage(
                        model = iconModel
                    )
                }
            }
            // Like the icon box, this box has a disabled click handler, but requiredSize forces an
            // exact square, while sizeIn above only caps the icon's size.
            model.badge?.let { badge ->
                Box(
                    modifier = Modifier
                        .requiredSize(DimensionTokens.getAvatarBorderWidth)
                        .clickable(enabled = false) { }
                ) {
                    CardBadge(model = badge)
                }
            }
            // Weight 1f gives the text column all leftover width, which pushes the chevron to the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                HeadingText(
                    modifier = Modifier.fillMaxWidth(),
                    model = HeadingTextModel(
                        text = model.title,
                        isHeading = true,
                        alignment = TextAlignment.Start
                    ),
                    style = model.titleStyle
                )
                // The subtitle appears only when it is non-null, with top padding to separate it
                // from the title.
                model.subtitle?.let { sub ->
                    HeadingText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = DimensionTokens.getSubtitleSpacing),
                        model = HeadingTextModel(
                            text = sub,
                            isHeading = true,
                            alignment = TextAlignment.Start
                        ),
                        style = model.subtitleStyle
                    )
                }
            }

            // The rotation value is read here, so each animation frame changes only this icon's
            // rotate modifier.
            Icon(
                imageVector = IconCatalog.getIconExpandMore,
                contentDescription = StringDecoder.decode("PVCVTU"),
                modifier = Modifier.size(
                    DimensionTokens.getIconMSizing
                ).rotate(rotation.value),
                tint = ColorTokens.getFillEmphasis
            )
        }
        // The content is composed only while the card is open, and it animates in and out as
        // expanded changes.
        AnimatedVisibility(visible = expanded.value) {
            model.content()
        }
    }
}

/**
 * Writing the inverted value recomposes the card, which changes the chevron's target angle and the
 * content's visibility.
 */
private fun toggleExpanded(expanded: MutableState<Boolean>) {
    expanded.value = expanded.value.not()
}
