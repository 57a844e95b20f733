/*
 * Turns GraphQL fragments for the what's-next section and the car, flight, hotel and rail trip
 * components into UI models, attaching click lambdas that pass each fragment's nested action to
 * handlers the caller supplies. The public to...Model functions build the models, while the
 * private dispatch helpers walk the nullable action chains only when a lambda runs. Info labels
 * get one of three styles, chosen by component type.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiCarComponent
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiFlightComponent
import com.dravavo.apollographql.fragment.ApiHotelComponent
import com.dravavo.apollographql.fragment.ApiInfoCard
import com.dravavo.apollographql.fragment.ApiInfoLabel
import com.dravavo.apollographql.fragment.ApiLinkAction
import com.dravavo.apollographql.fragment.ApiRailComponent
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.fragment.ApiWhatsNextComponent
import com.dravavo.app.R

/**
 * Any value not listed, including null and DEFAULT, gives null, so no status icon is shown.
 */
private fun getThemeIconRes(theme: StatusTheme?): Int? {
    return when (theme) {
        StatusTheme.SUCCESS -> R.drawable.icon__check_circle
        StatusTheme.ERROR -> R.drawable.icon__error
        StatusTheme.WARNING -> R.drawable.icon__warning
        StatusTheme.INFO -> R.drawable.icon__info
        else -> null
    }
}

/**
 * Variant4 styles with an Info-colored value; only car additional info uses this.
 */
private fun ApiInfoLabel.toDefaultInfoLabel() = InfoLabelModel(
    label = label,
    info = info,
    strikethroughInfo = strikethroughInfo,
    labelTextStyle = TextStyle.Variant4(),
    infoTextStyle = TextStyle.Variant4(color = Color.Info)
)

/**
 * Variant5 styles, shared by flight and rail additional labels.
 */
private fun ApiInfoLabel.toFlightInfoLabel() = InfoLabelModel(
    label = label,
    info = info,
    strikethroughInfo = strikethroughInfo,
    labelTextStyle = TextStyle.Variant5(),
    infoTextStyle = TextStyle.Variant5(color = Color.Info)
)

/**
 * Sets no text styles, so InfoLabelModel's own values apply; used for reservation dates and rail
 * times.
 */
private fun ApiInfoLabel.toPlainInfoLabel() = InfoLabelModel(
    label = label,
    info = info,
    strikethroughInfo = strikethroughInfo
)

/**
 * A missing icon at any step of the chain leaves the icon null instead of failing.
 */
private fun ApiInfoCard.toInfoCardModel(
    context: Context,
    infoCardClickHandler: (ApiAction?) -> Unit
) = InfoCardModel(
    icon = icon?.apiIcon?.resolveIconResource(context),
    text = text,
    onClick = { dispatchInfoCardAction(infoCardClickHandler) }
)

/**
 * The handler gets null when the card has no action, so it must accept null.
 */
private fun ApiInfoCard.dispatchInfoCardAction(actionHandler: (ApiAction?) -> Unit) {
    actionHandler.invoke(action?.apiAction)
}

/**
 * The click lambdas capture this component and read its actions at click time, not while the model
 * is built.
 */
fun ApiWhatsNextComponent.toWhatsNextModel(
    context: Context,
    lobContent: @Composable () -> Unit,
    clickHandler: (ApiAction) -> Unit,
    menuClickHandler: (ApiEGDSMenuAction) -> Unit
) = WhatsNextModel(
    heading = heading,
    nextTripHotels = WhatsNextHotels(
        lobSummary = nextTripItem.lobSummaryHeader.apiSlimCard.let { apiSlimCard ->
            apiSlimCard.toSlimCardModel(context) {
                // A slim card without an action ignores the click.
                dispatchSlimCardAction(apiSlimCard, clickHandler)
            }
        },
        lobContent = lobContent,
        primaryButtonState = nextTripItem.primaryActionButton?.apiPrimaryButton?.run {
            // The button state is null unless both primaryActionButton and apiPrimaryButton are
            // present.
            ButtonState(
                size = ButtonIconSource.Primary(ButtonSize.LARGE),
                iconSource = toPrimaryIcon(context, icon?.apiIcon),
                label = primary
            )
        },
        onPrimaryButtonClick = { dispatchPrimaryAction(clickHandler) },
        overflowButtonState = nextTripItem.overflowActionButton?.apiTertiaryButton?.run {
            // The overflow button gets a small tertiary size and a label, but no icon.
            ButtonState(
                size = ButtonIconSource.Tertiary(ButtonSize.SMALL),
                label = primary
            )
        },
        onOverflowButtonClick = { dispatchOverflowAction(menuClickHandler) }
    ),
    otherTripItems = otherTripItems.map { otherTrip ->
        otherTrip.apiSlimCard.toSlimCardModel(context) {
            // Each other trip item gets its own lambda bound to that item, so a click dispatches
            // only that item's action.
            dispatchOtherTripItemAction(clickHandler, otherTrip)
        }
    }
)

/**
 * Does nothing when the item's slim card has no action.
 */
private fun ApiWhatsNextComponent.dispatchOtherTripItemAction(
    actionHandler: (ApiAction) -> Unit,
    otherTrip: ApiWhatsNextComponent.OtherTripItem
) {
    // An absent action skips the handler call.
    otherTrip.apiSlimCard.action?.apiAction?.let { action ->
        actionHandler.invoke(action)
    }
}

/**
 * The card is passed in explicitly because the lambda is built inside let, where the card is the
 * local value.
 */
private fun ApiWhatsNextComponent.dispatchSlimCardAction(
    apiSlimCard: ApiSlimCard,
    clickHandler: (ApiAction) -> Unit
) {
    // Same rule as the other slim card dispatch: the handler runs only for a non-null action.
    apiSlimCard.action?.apiAction?.let { action ->
        clickHandler.invoke(action)
    }
}

/**
 * onPrimaryButtonClick is set even when the button state is null, so this returns quietly when any
 * link is missing.
 */
private fun ApiWhatsNextComponent.dispatchPrimaryAction(actionHandler: (ApiAction) -> Unit) {
    nextTripItem.primaryActionButton
        ?.apiPrimaryButton?.action?.apiAction?.let { action ->
            actionHandler.invoke(action)
        }
}

private fun ApiWhatsNextComponent.dispatchOverflowAction(
    actionHandler: (ApiEGDSMenuAction) -> Unit
) {
    // The overflow action is read through onUITertiaryButton, while its button state comes from
    // apiTertiaryButton; a null anywhere on this path skips the handler.
    nextTripItem.overflowActionButton
        ?.onUITertiaryButton?.action?.apiEGDSMenuAction?.let { action ->
            actionHandler.invoke(action)
        }
}

/**
 * A null additionalInfo list becomes an empty list, so the model always has a list.
 */
fun ApiCarComponent.toCarComponentModel(
    context: Context,
    infoCardClickHandler: (ApiAction?) -> Unit
) = PickupSummary(
    infoCard = infoCard?.apiInfoCard?.toInfoCardModel(context, infoCardClickHandler),
    reservationDate = reservationDate.apiInfoLabel.toPlainInfoLabel(),
    infoLabels = additionalInfo?.map { info ->
        info.apiInfoLabel.toDefaultInfoLabel()
    } ?: emptyList()
)

/**
 * Each location label is split so that its info becomes the IATA code and its label becomes the
 * city.
 */
fun ApiFlightComponent.toFlightComponentModel(
    componentClickHandler: (ApiAction?) -> Unit
) = FlightComponentData(
    calloutCard = calloutCard?.apiCalloutCard?.toCalloutCardModel(componentClickHandler),
    departureTime = flightDepartureTime,
    arrivalTime = flightArrivalTime,
    originIata = originLocation.apiInfoLabel.info,
    originCity = originLocation.apiInfoLabel.label,
    destinationIata = destinationLocation.apiInfoLabel.info,
    destinationCity = destinationLocation.apiInfoLabel.label,
    originOvernight = overnightLabel,
    destinationUpdatedDepartureTime = updatedDepartureTime,
    destinationUpdatedArrivalTime = updatedArrivalTime,
    destinationOvernight = updatedOvernightLabel,
    journeyDuration = flightJourneyDuration,
    journeyDurationLabel = journeyDurationLabel,
    layoverLabel = flightLayover,
    infoLabels = additionalInfo?.map { info -> info.apiInfoLabel.toFlightInfoLabel() }
        ?: emptyList(),
    onFlightComponentClick = { dispatchFlightComponentAction(componentClickHandler) }
)

private fun ApiFlightComponent.dispatchFlightComponentAction(
    actionHandler: (ApiAction?) -> Unit
) {
    // componentAction is read without a null check, but its apiAction may still be null when
    // passed on.
    actionHandler.invoke(componentAction.apiAction)
}

/**
 * Payment theme is matched by enum name, for example "ERROR" gives StatusTheme.ERROR with
 * icon__error, while a null or unknown name gives DEFAULT and no icon.
 */
fun ApiHotelComponent.toHotelComponentModel(
    context: Context,
    infoCardClickHandler: (ApiAction?) -> Unit
) = ReservationInfoState(
    infoCard = infoCard?.apiInfoCard?.toInfoCardModel(context, infoCardClickHandler),
    reservationDate = reservationDate.apiInfoLabel.toPlainInfoLabel(),
    paymentStatus = paymentStatus?.run {
        // The status theme is matched by name, falling back to the default theme
        PriceTooltip(
            text = text,
            theme = StatusTheme.entries.firstOrNull { theme?.name == it.name } ?: StatusTheme.DEFAULT,
            iconRes = getThemeIconRes(StatusTheme.entries.firstOrNull { theme?.name == it.name })
        )
    }
)

/**
 * Both station clicks go to infoCardClickHandler, and the layover label is null when no standard
 * link exists.
 */
fun ApiRailComponent.toRailComponentModel(
    infoCardClickHandler: (ApiAction?) -> Unit,
    layoverClickHandler: (ApiLinkAction?) -> Unit,
    calloutCardClickHandler: (ApiAction?) -> Unit
) = RailComponentModel(
    calloutCard = calloutCard?.apiCalloutCard?.toCalloutCardModel(calloutCardClickHandler),
    departureTime = departureTime.apiInfoLabel.toPlainInfoLabel(),
    arrivalTime = arrivalTime.apiInfoLabel.toPlainInfoLabel(),
    departureStation = departureStation,
    arrivalStation = arrivalStation,
    journeyDuration = journeyDuration,
    onDepartureStationClick = { dispatchDepartureStationAction(infoCardClickHandler) },
    onArrivalStationClick = { dispatchArrivalStationAction(infoCardClickHandler) },
    infoLabels = additionalInfoLabels?.map { info -> info.apiInfoLabel.toFlightInfoLabel() }
        ?: emptyList(),
    layoverLabel = layover?.apiStandardLink?.text,
    onLayoverClick = { dispatchLayoverAction(layoverClickHandler) },
    overnightLabel = overnightLabel
)

private fun ApiRailComponent.dispatchDepartureStationAction(
    actionHandler: (ApiAction?) -> Unit
) {
    // Passes null when the departure station has no action.
    actionHandler.invoke(departureStationAction?.apiAction)
}

private fun ApiRailComponent.dispatchArrivalStationAction(
    actionHandler: (ApiAction?) -> Unit
) {
    // Passes null when the arrival station has no action.
    actionHandler.invoke(arrivalStationAction?.apiAction)
}

private fun ApiRailComponent.dispatchLayoverAction(
    actionHandler: (ApiLinkAction?) -> Unit
) {
    // This is null if any link in the chain is missing, and the handler is still called with it.
    val layoverLinkAction = layover?.apiStandardLink?.action?.apiLinkAction
    actionHandler.invoke(layoverLinkAction)
}
