/*
 * Renders a flight summary card in Jetpack Compose from one FlightComponentData. An optional
 * callout card sits on top, followed by a padded column that holds the primary action row, an
 * optional secondary row, an optional leading-icon link, the departure and arrival timeline and a
 * wrapping row of info labels. renderFlightComponent decides which optional pieces appear and
 * hands the fields to renderActionRow and renderFlightDetails, which keep no state of their own.
 * Every tappable part calls the same data.onClick, so the card has a single tap handler. The three
 * previews build sample data to show the card with different optional sections filled.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * The caller's modifier is applied only to the inner padded column. The callout card above it
 * keeps its own start and end padding and does not receive that modifier.
 */
@Composable
fun renderFlightComponent(
    data: FlightComponentData,
    modifier: Modifier = Modifier
) {
    // This is true only when both secondary texts are non-null and non-blank, so a string of
    // spaces counts as missing. When true, the primary row switches to the compact text scale.
    val hasSecondaryAction = !data.secondarySubtitle.isNullOrBlank() && !data.secondaryLabel.isNullOrBlank()

    Column {
        // The callout card is drawn outside the padded column with only horizontal spacing. When
        // calloutCard is null, nothing is emitted and no gap is left.
        data.calloutCard?.let { cc ->
            CalloutCard(
                Modifier.padding(
                    start  = EgB2CDimensionTokens.spacing3x,
                    end    = EgB2CDimensionTokens.spacing3x
                ),
                cc
            )
        }

        Column(
            modifier = modifier.padding(
                horizontal = EgB2CDimensionTokens.spacing5x,
                vertical = EgB2CDimensionTokens.spacing7x
            )
        ) {
            // Primary flight
            renderActionRow(
                label = data.primaryLabel,
                subtitle = data.primarySubtitle,
                actionLabel = data.primaryActionLabel,
                flightStyle = FlightStyle.PRIMARY,
                hasSecondaryAction,
                onClick = data.onClick
            )

            // Secondary flight, only when both of its texts are present
            if (!data.secondarySubtitle.isNullOrBlank() && !data.secondaryLabel.isNullOrBlank()) {
                // The spacer and the secondary row appear under the same condition as
                // hasSecondaryAction, so the spacing4x gap never shows without a second row
                // beneath it.
                Spacer(modifier = Modifier.height(EgB2CDimensionTokens.spacing4x))
                // This passes false for hasSecondaryAction, so the secondary row always uses
                // TextScale.Regular while the primary row above it is compact. Taps here go to the
                // same onClick as the primary row.
                renderActionRow(
                    label = data.secondaryLabel,
                    subtitle = data.secondarySubtitle,
                    actionLabel = data.secondaryActionLabel,
                    flightStyle = FlightStyle.SECONDARY,
                    false,
                    onClick = data.onClick ,
                )
            }

            // Optional link
            if (data.linkText!=null){
                // With a link, spacing5x is placed above and below it. Without one, a single
                // spacing6x gap separates the action rows from the timeline instead.
                Spacer(Modifier.height(  EgB2CDimensionTokens.spacing5x))
                // linkText is smart-cast to non-null by the check above. The link spans the full
                // width and shares data.onClick with the rest of the card.
                EgdsLink(
                    linkContent = LinkModel.LeadingIcon(
                        data.linkText,
                        LinkSize.MEDIUM,
                        icon = R.drawable.icon__access_time
                    ),
                    Modifier.fillMaxWidth(),
                    onClick = data.onClick,
                )

                Spacer(Modifier.height(  EgB2CDimensionTokens.spacing5x))
            } else {
                Spacer(Modifier.height(  EgB2CDimensionTokens.spacing6x))
            }

            // duration and stops are passed through unchanged, and renderFlightDetails decides
            // whether they are shown.
            renderFlightDetails(data.departureTime,data.arrivalTime,data.departureAirport,data.arrivalAirport,data.duration,data.stops)

            // This spacer is added even when infoLabels is empty, so the bottom gap under the
            // timeline is always there.
            Spacer(Modifier.height(  EgB2CDimensionTokens.spacing4x))
            if (data.infoLabels.isNotEmpty()) {
                // FlowRow wraps labels onto new lines when a line is full. Labels are spaced 2x
                // apart within a line and 4x between lines, and they keep the list's order.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(EgB2CDimensionTokens.spacing2x),
                    verticalArrangement = Arrangement.spacedBy(EgB2CDimensionTokens.spacing4x)
                ){
                    for (info in data.infoLabels) {
                        InfoLabel(info)
                    }
                }

            }
        }
    }
}

/**
 * Draws two rows: departure and arrival times, each given half the width through weight(1f), with
 * the arrival time right-aligned. Below them sit the airports, with an optional centred duration
 * and stops column between them.
 */
@Composable
fun renderFlightDetails(
    departureTime: String,
    arrivalTime:   String,
    departureAirport: String,
    arrivalAirport: String,
    duration: String?,
    stops: String?,
) {
    // Flight timeline row
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        TextLabel(departureTime, EGDSTextToken.Size200(),
            Modifier.weight(1f), 2)
        TextLabel( arrivalTime, EGDSTextToken.Size200(textAlign = TextAlign.End),
            Modifier.weight(1f), 2)
    }
    Spacer(Modifier.height(EgB2CDimensionTokens.spacing1x))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextLabel(departureAirport, EGDSTextToken.Size500(theme = FlightStyle.DEFAULT))
        // The middle column needs both values; if only one is given, neither is shown. In that
        // case, SpaceBetween pushes the two airports to opposite edges. When the column is shown,
        // weight(1f) lets it take the width left between the airports.
        if (duration != null && stops != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                TextLabel(duration, EGDSTextToken.Size300(textAlign = TextAlign.Center), Modifier.fillMaxWidth())
                TextLabel(stops, EGDSTextToken.Size100(textAlign = TextAlign.Center), Modifier.fillMaxWidth())
            }
        }
        TextLabel(arrivalAirport, EGDSTextToken.Size500(theme = FlightStyle.DEFAULT, textAlign = TextAlign.End))
    }

}


/**
 * Lays out one tappable block: an optional bold accent action label aligned to the end, above a
 * full-width row of subtitle, arrow icon and label. The whole column, not just the arrow, responds
 * to taps.
 */
@Composable
fun renderActionRow(
    label: String, subtitle: String, actionLabel: String?,
    flightStyle: FlightStyle, hasSecondaryAction : Boolean, onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable { onClick() },
    ) {
        if (actionLabel != null) {
            // The scale here and in both Size700 texts follows hasSecondaryAction: true gives
            // TextScale.Compact and false gives TextScale.Regular. When actionLabel is null, the
            // row starts directly at the top of the block.
            TextLabel(
                actionLabel,
                EGDSTextToken.Size100(
                    TextWeight.BOLD,
                    FlightStyle.ACCENT,
                    scale = if (hasSecondaryAction) TextScale.Compact else TextScale.Regular
                ),
                Modifier.align(Alignment.End)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextLabel(
                subtitle,
                EGDSTextToken.Size700(
                    TextWeight.BOLD,
                    flightStyle,
                    scale = if (hasSecondaryAction) TextScale.Compact else TextScale.Regular
                )
            )
            // The tint follows the style: PRIMARY uses iconPrimary, and any other style, SECONDARY
            // included, uses iconSecondary. The content description is the string returned by
            // xDj3n4.tt2kM4.
            Icon(
                painterResource(R.drawable.icon__arrow_forward),
                contentDescription = xDj3n4.tt2kM4("PVCPxm"),
                tint = if (flightStyle == FlightStyle.PRIMARY) EgB2CColorTokens.iconPrimary else EgB2CColorTokens.iconSecondary
            )
            TextLabel(
                label,
                EGDSTextToken.Size700(
                    TextWeight.BOLD,
                    flightStyle,
                    scale = if (hasSecondaryAction) TextScale.Compact else TextScale.Regular
                )
            )
        }
    }
}


// ─── Previews ─────────────────────────────────────────────────────────────────

@Preview
@Composable
fun renderSampleFlight() = renderFlightComponent(FlightComponentData(
    primarySubtitle = xDj3n4.tt2kM4("PVCPxK"),
    primaryLabel = xDj3n4.tt2kM4("PVCPx4"),
    departureAirport = xDj3n4.tt2kM4("PVCPxs"),
    arrivalTime = xDj3n4.tt2kM4("PVCPxo"),
    arrivalAirport = xDj3n4.tt2kM4("PVCPx5"),
    departureTime = xDj3n4.tt2kM4("PVCPxc"),
    primaryActionLabel = xDj3n4.tt2kM4("PVCPxt"),
    linkText = xDj3n4.tt2kM4("PVCPxj"),
    calloutCard = CalloutCardModel(xDj3n4.tt2kM4("PVCPxZ"), type = CalloutCardType.STANDARD),
    onClick = {  },))

/**
 * This has the same fields as the first preview minus the callout card, so the inner padded column
 * starts at the top of the card.
 */
@Preview
@Composable
fun renderPreviewFlight() = renderFlightComponent(FlightComponentData(
    primarySubtitle = xDj3n4.tt2kM4("PVCPxv"),
    primaryLabel = xDj3n4.tt2kM4("PVCPxC"),
    departureAirport = xDj3n4.tt2kM4("PVCPxh"),
    arrivalTime = xDj3n4.tt2kM4("PVCPuF"),
    arrivalAirport = xDj3n4.tt2kM4("PVCPuV"),
    departureTime = xDj3n4.tt2kM4("PVCPuP"),
    primaryActionLabel = xDj3n4.tt2kM4("PVCPuY"),
    linkText = xDj3n4.tt2kM4("PVCPuA"),
    onClick = {  },),)

/**
 * Fills every optional field except linkText and calloutCard. Both secondary texts make
 * hasSecondaryAction true, so the primary row is compact. duration and stops bring up the middle
 * column, and the three info labels fill the FlowRow. Because linkText is null, the single
 * spacing6x gap is used.
 */
@Preview
@Composable
fun renderTransportSections() = renderFlightComponent(
    FlightComponentData(
        primarySubtitle = xDj3n4.tt2kM4("PVCPue"),
        primaryLabel = xDj3n4.tt2kM4("PVCPun"),
        departureAirport = xDj3n4.tt2kM4("PVCPuS"),
        arrivalTime = xDj3n4.tt2kM4("PVCPuE"),
        arrivalAirport = xDj3n4.tt2kM4("PVCPud"),
        departureTime = xDj3n4.tt2kM4("PVCPu2"),
        primaryActionLabel = xDj3n4.tt2kM4("PVCPuf"),
        secondarySubtitle = xDj3n4.tt2kM4("PVCPu9"),
        secondaryLabel = xDj3n4.tt2kM4("PVCPux"),
        secondaryActionLabel = xDj3n4.tt2kM4("PVCPuu"),
        duration = xDj3n4.tt2kM4("PVCPuI"),
        stops = xDj3n4.tt2kM4("PVCPu3"),
        infoLabels = listOf(
            InfoLabelModel(xDj3n4.tt2kM4("PVCPuB"), xDj3n4.tt2kM4("PVCPuk"), style = EGDSTextToken.Size400()),
            InfoLabelModel(xDj3n4.tt2kM4("PVCPuH"), xDj3n4.tt2kM4("PVCPuT"), style = EGDSTextToken.Size400()),
            InfoLabelModel(xDj3n4.tt2kM4("PVCPuR"), xDj3n4.tt2kM4("PVCPu8"), style = EGDSTextToken.Size400()),
        ),
        onClick = {},
    ),)
