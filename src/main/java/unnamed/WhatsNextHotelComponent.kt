/*
 * Builds Compose previews for a "what's next" screen. One preview assembles a full WhatsNextModel
 * from option rows and button states and passes it to WhatsNextComponent. Two others render a
 * single reservation entry through WhatsNextItem, which skips any optional part that is null. All
 * text comes from StringDecoder.decode calls, and every click handler is an empty lambda, so the
 * previews show layout without reacting to taps.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Preview entry point that builds the whole model inline and wraps it in a padded Column.
 */
@PreviewAnnotation
@Composable
internal fun WhatsNextHotelContent() {
    Column(modifier = Modifier.padding(DimensionTokens.spacing2x)) {
        val hotelItem = MeetingOption(
            heading = StringDecoder.decode("PVCVAR"),
            subHeading = StringDecoder.decode("PVCVA8"),
            itemLeadingIcon = R.drawable.icon__lob_hotels,
            itemTrailingIcon = R.drawable.icon__chevron_right,
            onClick = {}
        )

        // The primary button carries the hotel drawable as its iconType, while the secondary
        // button below passes no icon.
        val listButton = ButtonState(
            buttonType = ButtonIconSource.Primary(IconToken.PrimaryButton),
            iconType = ButtonType.Resource(R.drawable.icon__lob_hotels),
            label = StringDecoder.decode("PVCVAe")
        )

        val button = ButtonState(
            buttonType = ButtonIconSource.Secondary(IconToken.SecondaryButton),
            label = StringDecoder.decode("PVCVAn")
        )

        // Groups the hotel row with both buttons. The empty content lambda means this section
        // draws no extra body.
        val section2 = WhatsNextHotels(
            title = hotelItem,
            content = {},
            button = listButton,
            onButtonClick = {},
            secondaryButtonModel = button,
            onSecondaryButtonClick = {}
        )

        val hotelItem2 = MeetingOption(
            heading = StringDecoder.decode("PVCVAS"),
            subHeading = StringDecoder.decode("PVCVAE"),
            itemLeadingIcon = R.drawable.icon__lob_cars,
            itemTrailingIcon = R.drawable.icon__chevron_right,
            onClick = {}
        )

        // section3 takes a list of rows, and here it holds only the car row.
        val section3 = listOf(hotelItem2)

        val hotelsModel = WhatsNextModel(
            title = StringDecoder.decode("PVCVAd"),
            section2 = section2,
            section3 = section3
        )

        WhatsNextComponent(
            hotelsModel
        )
    }
}

/**
 * Draws one reservation entry: an optional card on top, then a padded column for the date label
 * and the optional price tooltip.
 */
@Composable
private fun WhatsNextItem(
    cardElement: ReservationInfoState,
    modifier: Modifier = Modifier
) {
    // The with scope lets the body read infoCard, reservationDate and paymentStatus straight from
    // the state.
    with(cardElement) {
        Column(modifier = modifier) {
            // InfoCard is drawn only when infoCard is non-null; otherwise the entry starts
            // directly with the date column.
            infoCard?.let { InfoCard(it) }
            // Puts spacing4x between the date label and the tooltip, and pads the column inside
            // the outer one.
            Column(
                modifier = Modifier.padding(
                    horizontal = DimensionTokens.spacing3x,
                    vertical = DimensionTokens.spacing6x
                ),
                verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing4x),
                content = {
                    InfoLabel(value = reservationDate)
                    paymentStatus?.let { PriceTooltipView(value = it) }
                }
            )
        }
    }
}

/**
 * Leaves out paymentStatus, so only the date label shows below the card.
 */
@PreviewAnnotation
@Composable
private fun PlaceSection() {
    WhatsNextItem(
        cardElement = ReservationInfoState(
            infoCard = InfoCardModel(
                image = R.drawable.icon__place,
                title = StringDecoder.decode("PVCVAU"),
                onClick = {}
            ),
            reservationDate = InfoLabelModel(
                label = StringDecoder.decode("PVCVAM"),
                value = StringDecoder.decode("PVCVAw")
            )
        )
    )
}

/**
 * Adds a Success-themed tooltip with a check icon, so the tooltip branch of WhatsNextItem is also
 * shown.
 */
@PreviewAnnotation
@Composable
private fun CheckPlaceSection() {
    WhatsNextItem(
        cardElement = ReservationInfoState(
            infoCard = InfoCardModel(
                image = R.drawable.icon__place,
                title = StringDecoder.decode("PVCVAx"),
                onClick = {}
            ),
            reservationDate = InfoLabelModel(
                label = StringDecoder.decode("PVCVAu"),
                value = StringDecoder.decode("PVCVAI")
            ),
            paymentStatus = PriceTooltip(
                value = StringDecoder.decode("PVCVA3"),
                theme = StatusTheme.Success,
                icon = R.drawable.icon__check_circle
            )
        )
    )
}
