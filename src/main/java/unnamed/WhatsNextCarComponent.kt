/*
 * Renders a pickup summary as a column: an optional info card on top, then a padded column with
 * the pickup label followed by car detail labels that wrap inside a FlowRow. Two previews build
 * sample models with empty click handlers. One feeds WhatsNextCarSection, and the other feeds a
 * WhatsNextComponent that holds a car option card and a one-item wormhole list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import crypto.strings.StringDecoder

@PreviewAnnotation
@Composable
public fun CopyContentPreview() {
    val pickupInfo = InfoLabelModel(
        labelType = StringDecoder.decode("PVCbB"),
        text = StringDecoder.decode("PVCbk")
    )

    val infoCard = InfoCardModel(
        icon = R.drawable.icon__copy_content,
        content = StringDecoder.decode("PVCbO"),
        onInfoClicked = {}
    )

    // Each of the three details passes TextStyleType.Custom(), while pickupInfo passes no
    // textStyleType at all.
    val carDetails = listOf(
        InfoLabelModel(
            labelType = StringDecoder.decode("PVCbH"),
            text = StringDecoder.decode("PVCbT"),
            textStyleType = TextStyleType.Custom()
        ),
        InfoLabelModel(
            labelType = StringDecoder.decode("PVCbR"),
            text = StringDecoder.decode("PVCb8"),
            textStyleType = TextStyleType.Custom()
        ),
        InfoLabelModel(
            labelType = StringDecoder.decode("PVCbe"),
            text = StringDecoder.decode("PVCbn"),
            textStyleType = TextStyleType.Custom()
        )
    )

    val pickupSummary = PickupSummary(
        pickupInfo = pickupInfo,
        additionalInfo = carDetails,
        infoCard = infoCard
    )

    WhatsNextCarSection(pickupSummary)
}

/**
 * The opt-in is needed because FlowRow is marked ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun WhatsNextCarSection(
    pickupSummary: PickupSummary,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card is drawn only when infoCard is non-null; with null, the padded column sits at
        // the top.
        pickupSummary.infoCard?.let { cardModel ->
            InfoCard(cardModel)
        }

        // Padding and spacing apply to this inner column alone, so the info card above keeps the
        // outer modifier's edges.
        Column(
            modifier = Modifier.padding(DimensionTokens.spacing3x),
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing6x),
            horizontalAlignment = Alignment.Start
        ) {
            InfoLabel(pickupSummary.pickupInfo)

            // Car details wrap onto further lines when they do not fit in one row
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
                verticalArrangement = Arrangement.spacedBy(DimensionTokens.lineSpacing)
            ) {
                // Labels render in list order; an empty additionalInfo leaves the FlowRow with no
                // children, though spacedBy still puts a gap between it and the pickup label.
                pickupSummary.additionalInfo.forEach { carInfo ->
                    InfoLabel(carInfo)
                }
            }
        }
    }
}

@PreviewAnnotation
@Composable
public fun WhatsNextCarPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        val carOption = MeetingOption(
            titleText = StringDecoder.decode("PVCb9"),
            descriptionText = StringDecoder.decode("PVCbx"),
            icon = R.drawable.icon__lob_cars,
            trailingIcon = R.drawable.icon__chevron_right,
            onClicked = {}
        )

        // The primary button uses ButtonIconSource.Token plus an image resource, and the secondary
        // uses SecondaryToken with no image.
        val primaryButton = ButtonState(
            icon = ButtonIconSource.Token(ButtonToken.PRIMARY),
            image = ButtonType.Resource(R.drawable.icon__lob_cars),
            label = StringDecoder.decode("PVCbu")
        )

        val secondaryButton = ButtonState(
            icon = ButtonIconSource.SecondaryToken(ButtonToken.SECONDARY),
            label = StringDecoder.decode("PVCbI")
        )

        // The option and the two button states are passed positionally, each followed by an empty
        // lambda.
        val whatsNextCard = WhatsNextCard(
            carOption,
            {},
            primaryButton,
            {},
            secondaryButton,
            {}
        )

        val wormhole = listOf(
            MeetingOption(
                titleText = StringDecoder.decode("PVCb3"),
                descriptionText = StringDecoder.decode("PVCb1"),
                icon = R.drawable.icon__lob_hotels,
                trailingIcon = R.drawable.icon__chevron_right,
                onClicked = {}
            )
        )

        // The wormhole list holds a single hotel option shown alongside the car itinerary card.
        WhatsNextComponent(
            WhatsNextModel(
                sectionTitle = StringDecoder.decode("PVCbU"),
                itinerarySummary = whatsNextCard,
                wormhole = wormhole
            )
        )
    }
}
