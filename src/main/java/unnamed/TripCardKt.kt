/*
 * Renders a trip summary card from a TripCardData model and provides sample data for previews.
 * TripCard places an optional callout above a featured CardLayout. That card's image carries an
 * optional banner overlay, and its main column stacks optional top badges, the title, optional
 * subtitle, body and footer text, then a bottom row of badges and a button. A tap on the card runs
 * primaryAction, while the button, when present, runs secondaryAction. Both previews call
 * TripCardSample and differ only in whether the sample data includes a button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravavo.app.R
import protect.strings.StringDecoder

/**
 * Each nullable section of data is skipped through let when null, so the card shrinks to whatever
 * is set while the title is always drawn. The modifier argument is passed to CardLayout, not to
 * the outer Column, so it does not apply to the callout.
 */
@Composable
fun TripCard(
    modifier: Modifier = Modifier,
    data: TripCardData,
    primaryAction: () -> Unit,
    secondaryAction: (() -> Unit)? = null
) {
    Column {
        // The callout is a sibling of CardLayout, which is the element given primaryAction, so it
        // lies outside the card that onClick is attached to. Its test tag comes from
        // StringDecoder.decode.
        data.callout?.let { callout ->
            CalloutCard(
                modifier = Modifier.testTag(StringDecoder.decode("PVCOcg")),
                model = callout
            )
        }

        // The overlay block is marked enabled even when data.banner is null, in which case its
        // content lambda emits nothing over the image.
        CardLayout(
            spec = FeaturedCardSpec(
                border = BorderStyle.Standard,
                layoutPattern = ImageLayoutState(
                    imageAttributes = ImageCardVariant.Start,
                    image = data.image,
                    overlayContent = ContentBlock(
                        enabled = true,
                        content = {
                            data.banner?.let { banner ->
                                BadgeContainer(model = banner, modifier = Modifier.fillMaxWidth())
                            }
                        }
                    ),
                    mainContent = ContentBlock(
                        content = {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
                            ) {
                                // Sections are separated by spacing2x from the Column's spacedBy,
                                // so an omitted section leaves no extra gap.
                                data.topBadges?.let { badges ->
                                    BadgeContainer(model = badges)
                                }

                                // Only the bottom Row uses this modifier, so that row spans the
                                // full width and SpaceBetween has room to separate its two
                                // children.
                                val rowModifier = Modifier.fillMaxWidth()

                                StyledText(
                                    text = TextModel(text = data.title, enabled = true, theme = TextTheme.Primary),
                                    configuration = HeadingStyle.Default
                                )

                                data.subtitle?.let { subtitle ->
                                    StyledText(
                                        text = TextModel(text = subtitle, enabled = true, theme = TextTheme.Primary),
                                        configuration = HeadingStyle.Subtitle
                                    )
                                }

                                data.body?.let { body ->
                                    StyledText(
                                        text = TextModel(text = body, enabled = true, theme = TextTheme.Primary),
                                        configuration = HeadingStyle.Body
                                    )
                                }

                                // Unlike title, subtitle and body, the footer's TextModel sets no
                                // theme, so it takes whatever default TextModel declares.
                                data.footer?.let { footer ->
                                    StyledText(
                                        text = TextModel(text = footer, enabled = true),
                                        configuration = HeadingStyle.Footer
                                    )
                                }

                                // SpaceBetween keeps the badges at the start and the button at the
                                // end, and both are centred vertically against each other.
                                Row(
                                    modifier = rowModifier,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // weight(1F) gives the badges the width left over after the
                                    // button is measured, so a long badge list does not push the
                                    // button out. The end padding of spacing8x keeps a gap between
                                    // the badges and the button.
                                    data.bottomBadges?.let { badges ->
                                        BadgeContainer(
                                            model = badges,
                                            modifier = Modifier
                                                .padding(end = DimensionTokens.spacing8x)
                                                .weight(1F)
                                                .testTag(StringDecoder.decode("PVCOcG"))
                                        )
                                    }

                                    // If data.button is set but secondaryAction is null, the
                                    // button is still shown and its click runs an empty lambda.
                                    data.button?.let { button ->
                                        ButtonComposable(
                                            state = button,
                                            onClick = secondaryAction ?: {}
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
            ),
            onClick = primaryAction,
            modifier = modifier
        )
    }
}

/**
 * Uses sectionsEnabled = true, so this preview shows the secondary button in the bottom row.
 */
@ComponentPreview
@Composable
internal fun TripCardSecondaryPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimensionTokens.spacing2x)
    ) {
        TripCardSample(sectionsEnabled = true)
    }
}

/**
 * Uses the default sample, which has no button, so the bottom badges have the full row width.
 */
@ComponentPreview
@Composable
internal fun TripCardPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimensionTokens.spacing2x)
    ) {
        TripCardSample()
    }
}

/**
 * Fills every section except body, so the body text never appears in either preview.
 * sectionsEnabled changes only whether the button is present.
 */
@Composable
internal fun TripCardSample(sectionsEnabled: Boolean = false) {
    val sampleLayout = TripCardData(
        image = ImageModel(
            painter = ImageSource.ImageRequestBuilder(StringDecoder.decode("PVCOc6")),
            size = ImageSizing.ImageSize(ratio = 1F),
            scale = AspectRatio.Wide,
            shape = ImageShape(ShapeSize.Medium, listOf(ShapeEdge.Top))
        ),
        callout = CalloutModel(
            text = StringDecoder.decode("PVCOcr"),
            background = StatusTheme.Info
        ),
        title = StringDecoder.decode("PVCOcQ"),
        subtitle = StringDecoder.decode("PVCOcz"),
        footer = StringDecoder.decode("PVCOcq"),
        topBadges = BadgeContainerModel(
            badges = listOf(
                BadgeModel(
                    iconRes = R.drawable.icon__people,
                    text = StringDecoder.decode("PVCOcD"),
                    size = BadgeSize.Small,
                    style = BadgeStyle.Neutral,
                ),
            ),
            layout = BadgeLayout.Row,
            alignment = BadgeAlignment.Start
        ),
        bottomBadges = BadgeContainerModel(
            badges = List(15) {
                // Builds fifteen identical large, textless badges with a status icon, which tests
                // the Wrap layout inside the weighted part of the bottom row.
                BadgeModel(
                    iconRes = R.drawable.icon__lob_flights,
                    size = BadgeSize.Large,
                    style = BadgeStyle.Positive,
                    statusIconRes = R.drawable.icon__check_circle,
                    statusTheme = StatusTheme.Positive,
                )
            },
            layout = BadgeLayout.Wrap,
            alignment = BadgeAlignment.Start
        ),
        banner = BadgeContainerModel(
            badges = listOf(
                BadgeModel(
                    iconRes = R.drawable.icon__lob_flights,
                    text = StringDecoder.decode("PVCOcL"),
                    size = BadgeSize.Small,
                    style = BadgeStyle.Emphasis,
                ),
            ),
            layout = BadgeLayout.Row,
            alignment = BadgeAlignment.Start
        ),
        button = if (sectionsEnabled) {
            // Built only when sectionsEnabled is true. Its text comes from StringDecoder.decode,
            // like the sample's other strings.
            ButtonState(
                type = ButtonType.Secondary(ButtonSize.Medium),
                icon = ButtonIcon.of(1, R.drawable.icon__receipt),
                text = StringDecoder.decode("PVCOcW"),
            )
        } else {
            // A null button drops the button branch in TripCard, so the bottom row holds only the
            // badges.
            null
        }
    )

    // Both actions are empty lambdas, so taps on the preview card or its button have no effect.
    TripCard(
        modifier = Modifier.fillMaxWidth(),
        data = sampleLayout,
        primaryAction = {},
        secondaryAction = {}
    )
}
