/*
 * Converts Apollo GraphQL trip summary and receipt query results into the UI models and state
 * holders that trip screens render. Each public mapper walks its query object down into nested
 * fragments and delegates shared pieces, such as price lines, badges and action-area links, to
 * private helpers in this file. Click callbacks are not called while mapping; they are wrapped in
 * lambdas that read the fragment's action when the user taps. The only mapping step that changes
 * state it is given is the header mapper, which writes the selected traveler pill into the
 * caller's pill state map.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.trip.model.ExternalItem
import app.trip.model.ExternalReference
import com.dravavo.apollographql.TripReceiptsQuery
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiCreateSharedTripAction
import com.dravavo.apollographql.fragment.ApiEGDSExpandoPeek
import com.dravavo.apollographql.fragment.ApiEGDSUILink
import com.dravavo.apollographql.fragment.ApiManageItemActions
import com.dravavo.apollographql.fragment.ApiPriceBreakdown
import com.dravavo.apollographql.fragment.ApiPriceSummaryEmptyStateCard
import com.dravavo.apollographql.fragment.ApiPriceSummaryLine
import com.dravavo.apollographql.fragment.ApiShowVisaAdviceComponentsAction
import com.dravavo.apollographql.fragment.ApiTripSummaryDefaultCard
import com.dravavo.apollographql.fragment.ApiTripSummaryTransportCard
import util.strings.StringDecoder

/**
 * Maps a TripSummaryQuery.Timeline to [TripTimelineModel].
 */
fun TripSummaryQuery.Timeline.mapTimeline(
    context: Context,
    onCardClick: () -> Unit = {},
    onActionAreaClick: ((ApiManageItemActions) -> Unit)? = null,
): TripTimelineModel {
    // Both card slots are built from the same card object, and each slot is filled only when the
    // card carries that fragment. A card with neither fragment yields two null slots, and both
    // slots get the same callbacks.
    return TripTimelineModel(
        title = title,
        lobBadge = lobBadge.apiBadge.toBadgeModel(context, BadgeVariant.LOB),
        timelineCards = TimelineCardsModel(
            transportCard = card?.apiTripSummaryTransportCard?.mapTransportCard(
                context = context,
                onCardClick = onCardClick,
                onActionAreaClick = onActionAreaClick,
            ),
            defaultCard = card?.apiTripSummaryDefaultCard?.mapDefaultCard(
                context = context,
                onCardClick = onCardClick,
                onActionAreaClick = onActionAreaClick,
            ),
        ),
    )
}

/**
 * Maps ApiTripSummaryTransportCard to [TransportCardModel].
 */
fun ApiTripSummaryTransportCard.mapTransportCard(
    context: Context,
    onCardClick: () -> Unit = {},
    onActionAreaClick: ((ApiManageItemActions) -> Unit)? = null,
): TransportCardModel {
    // Unlike the default card, a non-null badge list that becomes empty after dropping null
    // entries stays an empty list here rather than becoming null.
    return TransportCardModel(
        badges = attentionBadges?.filterNotNull()?.map { it.apiBadge.toBadgeModel(context) },
        trailingIconRes = trailingIcon?.apiIcon?.resolveIconResource(context),
        actionLink = actionAreaUILinks?.firstOrNull()?.apiEGDSUILink?.toUILinkModel(context),
        // A missing logo yields the string "null" as the logo URL.
        vendorInfo = VendorInfoModel(
            vendorInfo.apiVendorInfo.logo?.apiImage?.url.toString(),
            vendorInfo.apiVendorInfo.title,
            vendorInfo.apiVendorInfo.subTitle,
            vendorInfo.apiVendorInfo.fallbackGraphic?.apiUIGraphic?.toGraphicModel(context),
        ),
        transportConnection = TransportConnectionModel(
            originTitle = transportConnection.originTitle,
            originSubTitle = transportConnection.originSubTitle,
            destinationTitle = transportConnection.destinationTitle,
            destinationSubTitle = transportConnection.destinationSubTitle,
            overnightLabel = transportConnection.overnightLabel,
            connectionInfo = transportConnection.connectionInfo,
            startTime = transportConnection.startTime,
            endTime = transportConnection.endTime,
        ),
        onCardClick = onCardClick,
        onActionAreaClick = {
            handleTransportActionAreaClick(onActionAreaClick)
        },
    )
}

/**
 * Handles the transport card action area click.
 */
private fun ApiTripSummaryTransportCard.handleTransportActionAreaClick(onActionAreaClick: ((ApiManageItemActions) -> Unit)?) {
    // Only the first action-area link is checked. Nothing happens if there are no links, the
    // link's action is not a manage-item action, or no callback was given. Because the lookup runs
    // at click time, the card model holds no copy of the action.
    actionAreaUILinks?.firstOrNull()?.apiEGDSUILink?.action?.apiManageItemActions?.let { action ->
        onActionAreaClick?.invoke(action)
    }
}

/**
 * Maps ApiTripSummaryDefaultCard to [DefaultCardModel].
 */
fun ApiTripSummaryDefaultCard.mapDefaultCard(
    context: Context,
    onCardClick: () -> Unit = {},
    onActionAreaClick: ((ApiManageItemActions) -> Unit)? = null,
): DefaultCardModel {
    // The badges become null both when the list is missing and when it is empty after dropping
    // null entries, so the model never holds an empty BadgeListModel. Locations whose icon-text
    // mapping returns null are dropped.
    return DefaultCardModel(
        badges = attentionBadges?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?.map { it.apiBadge.toBadgeModel(context) }?.let { BadgeListModel(it) },
        title = title,
        trailingIconRes = trailingIcon?.apiIcon?.resolveIconResource(context),
        locations = locations?.mapNotNull { it.apiEGDSIconText.toIconTextModel(context) },
        supplierInfo = supplierInfo?.let { supplier ->
            VendorInfoModel(
                supplier.apiVendorInfo.logo?.apiImage?.url.toString(),
                supplier.apiVendorInfo.title,
                supplier.apiVendorInfo.subTitle,
                supplier.apiVendorInfo.fallbackGraphic?.apiUIGraphic?.toGraphicModel(context),
            )
        },
        actionLink = actionAreaUILinks?.firstOrNull()?.apiEGDSUILink?.toUILinkModel(context),
        onCardClick = onCardClick,
        onActionAreaClick = {
            handleDefaultCardActionAreaClick(onActionAreaClick)
        },
    )
}

/**
 * Handles the default card action area click.
 */
private fun ApiTripSummaryDefaultCard.handleDefaultCardActionAreaClick(onActionAreaClick: ((ApiManageItemActions) -> Unit)?) {
    // Same rule as the transport card handler: only the first link's manage-item action is passed
    // on, and a missing action or callback makes the click a no-op.
    actionAreaUILinks?.firstOrNull()?.apiEGDSUILink?.action?.apiManageItemActions?.let { action ->
        onActionAreaClick?.invoke(action)
    }
}

/**
 * Maps the visa advice action to the visa advice bottom sheet model.
 */
fun ApiShowVisaAdviceComponentsAction.mapVisaAdvice(
    context: Context,
    onAction: (ApiAction?) -> Unit,
    onCloseBottomSheet: () -> Unit,
): VisaAdviceSheetModel {
    // Arguments are positional, so their order must match the VisaAdviceSheetModel and
    // VisaAdviceComponentModel constructors. Each component's click lambda calls onAction even
    // when the component has no primary button, passing null in that case.
    return VisaAdviceSheetModel(
        heading,
        onCloseBottomSheet,
        visaAdviceComponents.map { component ->
            VisaAdviceComponentModel(
                component.calloutCard?.apiCalloutCard?.toCalloutCardModel(onAction),
                component.locationInfo,
                component.heading,
                component.subheading,
                component.primaryButton?.apiPrimaryButton?.toButtonModel(context, ButtonVariant.PRIMARY),
                { onAction.invoke(component.primaryButton?.apiPrimaryButton?.action?.apiAction) },
            )
        },
    )
}

/**
 * Extension function to map ApiCreateSharedTripAction.ExternalItem to [ExternalItem].
 */
fun ApiCreateSharedTripAction.ExternalItem.mapExternalItem(): ExternalItem {
    // A null reference list becomes an empty list. Each missing string field, at both the item and
    // the reference level, falls back to the value StringDecoder returns for the same fixed key.
    return ExternalItem(
        externalReferences = externalReferences?.map { ref ->
            ExternalReference(
                externalSystem = ref.externalSystem ?: StringDecoder.decode("PVCd7H"),
                groupId = ref.groupId ?: StringDecoder.decode("PVCd7H"),
            )
        } ?: emptyList(),
        externalSystem = externalSystem ?: StringDecoder.decode("PVCd7H"),
        groupId = groupId ?: StringDecoder.decode("PVCd7H"),
        lineId = lineId ?: StringDecoder.decode("PVCd7H"),
    )
}

/**
 * Maps TripSummaryQuery.HeaderSection to [TripSummaryHeaderState].
 */
fun TripSummaryQuery.HeaderSection.mapTripHeader(
    context: Context,
    pillsState: PillStateMap<Int, MutableStateHolder<Boolean>>,
    currentTravelerId: SelectedTravelerState<Int>,
    onPillClick: ((Int) -> Unit)? = null,
): TripSummaryHeaderState {
    // The lookup must run before the model is built so the pill state map already marks the
    // selection when the header state is created.
    val selectedIndex = findSelectedTravelerPillIndex(currentTravelerId)
    // An index of -1 means no pill matched either rule, and the map is then left untouched.
    if (selectedIndex >= 0) {
        // Only the selected index is written, with a fresh state set to true. Entries for other
        // pills keep whatever state the caller's map already held.
        pillsState[selectedIndex] = mutableStateOf(true)
    }
    // Primary badges become null when the list is missing or empty. Header items whose icon-text
    // mapping returns null are dropped.
    return TripSummaryHeaderState(
        referenceInfo = referenceInfo,
        primaryBadges = primaryBadges?.takeIf { it.isNotEmpty() }?.map { it.apiActionableBadge.badge.apiBadge.toBadgeModel(context) }?.let { BadgeListModel(it) },
        tripName = tripName,
        headerItems = headerInfo.mapNotNull { icon -> icon.apiEGDSIconText.toIconTextModel(context) },
        travelerPills = travelerFilterPills?.apiQuickFilter,
        pillsState = pillsState,
        onPillClick = onPillClick,
    )
}

/**
 * Finds the index of the selected traveler pill based on the [currentTravelerId],
 * falling back to the pill marked as selected.
 */
private fun TripSummaryQuery.HeaderSection.findSelectedTravelerPillIndex(currentTravelerId: SelectedTravelerState<Int>): Int {
    // indexOfFirst returns -1 when nothing matches, and takeIf turns that into null so the elvis
    // falls through to the second search. For example, if the traveler id is 42 and the pills'
    // filter values are "7" and "42", the result is 1.
    return travelerFilterPills?.apiQuickFilter?.filterPills?.indexOfFirst {
        // The id is compared as a string with the pill's filter value. Kotlin's nullable
        // String.equals gives false when the pill has no filter value, so such pills never match
        // here.
        travelerId -> travelerId.apiEGDSStandardPill?.action?.apiFilterAction?.filterValue?.apiStringFilterValue?.value.equals(currentTravelerId.value.toString())
    }?.takeIf { it != -1 } ?: travelerFilterPills?.apiQuickFilter?.filterPills?.indexOfFirst {
        // The second search finds the first pill flagged as selected. Its -1 result is not null,
        // so the final -1 fallback is only reached when the pill list itself is missing.
        it.apiEGDSStandardPill?.selected == true
    } ?: -1
}

/**
 * Maps an ApiPriceSummaryEmptyStateCard to a PriceFootnoteModel.
 */
private fun ApiPriceSummaryEmptyStateCard.mapEmptyStateCard(onActionClick: ((ApiEGDSUILink.Action?) -> Unit)? = null): PriceFootnoteModel {
    // The footnote action is present only when the card has a link. Its tap forwards that link's
    // action through the optional handler.
    return PriceFootnoteModel(
        primaryText = primaryText,
        actionInfo = link?.apiEGDSUILink?.let { uiLink ->
            PriceNoteAction(
                text = uiLink.text,
                onAction = { onActionClick.invokeUILinkAction(uiLink) },
            )
        },
    )
}

/**
 * Invokes the handler, if present, with the UI link's action.
 */
private fun ((ApiEGDSUILink.Action?) -> Unit)?.invokeUILinkAction(uiLink: ApiEGDSUILink) {
    // A null handler makes this a no-op. Otherwise the link's action, which may be null, is passed
    // unchanged.
    this?.invoke(uiLink.action)
}

/**
 * Maps an ApiPriceBreakdown.Group to a PriceSummaryModel.
 */
fun ApiPriceBreakdown.Group.mapPriceBreakdownGroup(
    context: Context,
    onActionClick: ((ApiEGDSUILink.Action?) -> Unit)? = null,
): PriceSummaryModel {
    // The taxes, price note, tooltips and footnote are null when their source field is missing.
    // The line items are always mapped, in order, from the non-null summary line list.
    return PriceSummaryModel(
        title = title,
        taxesAndFees = taxStatusLine?.apiPriceSummaryLine?.mapPriceSummaryLine(context),
        priceNote = expando?.apiEGDSExpandoPeek?.mapExpandoPeek(context),
        lineItems = priceSummaryLines.map { it.apiPriceSummaryLine.mapPriceSummaryLine(context) },
        tooltips = status?.mapThemeableTextList(context),
        footnote = emptyStateCard?.apiPriceSummaryEmptyStateCard?.mapEmptyStateCard(onActionClick),
    )
}

/**
 * Maps ApiPriceSummaryLine to PriceInfoState.
 */
private fun ApiPriceSummaryLine.mapPriceSummaryLine(context: Context): PriceInfoState {
    // valueOf throws IllegalArgumentException when the raw value matches no PriceStyle constant
    // name, so every style sent by the server must have a matching enum constant.
    return PriceInfoState(
        text = text,
        subText = subtext,
        price = price,
        infoContent = infoTriggerContent,
        style = PriceStyle.valueOf(style.rawValue),
        info = status?.apiThemeableText?.toPriceTooltip(context),
    )
}

/**
 * Maps the non-null price breakdown statuses to a list of [PriceTooltip].
 */
private fun List<ApiPriceBreakdown.Status?>.mapThemeableTextList(context: Context): List<PriceTooltip> {
    // Null status entries are dropped, so a list holding only nulls maps to an empty tooltip list
    // rather than null.
    return filterNotNull().map { tooltip ->
        tooltip.apiThemeableText.toPriceTooltip(context)
    }
}

/**
 * Maps ApiPriceBreakdown.Total to PriceBreakdownModel.
 */
fun ApiPriceBreakdown.Total.mapPriceTotal(context: Context): PriceBreakdownModel {
    // A missing lines list gives null line items, while null entries inside a present list are
    // dropped.
    return PriceBreakdownModel(
        lineItems = lines?.filterNotNull()?.map { line -> line.apiPriceSummaryLine.mapPriceSummaryLine(context) },
        totalLabel = text,
        totalValue = amount,
        totalInfo = status?.apiThemeableText?.toPriceTooltip(context),
    )
}

/**
 * Maps ApiEGDSExpandoPeek to PriceNoteModel.
 */
private fun ApiEGDSExpandoPeek.mapExpandoPeek(context: Context): PriceNoteModel {
    // Both labels fall back to the same StringDecoder value when missing. The details list is
    // empty, never null, when the expando has no expandable price lines.
    return PriceNoteModel(
        showMoreLabel = expandLabel ?: StringDecoder.decode("PVCd7E"),
        showLessLabel = collapseLabel ?: StringDecoder.decode("PVCd7E"),
        details = expandoContent.apiExpandablePriceSummaryLines?.lines?.map { line ->
            line.apiPriceSummaryLine.mapPriceSummaryLine(context)
        } ?: emptyList(),
    )
}

/**
 * Maps TripReceiptsQuery.TripReceipts to ReceiptsSheetData.
 */
fun TripReceiptsQuery.TripReceipts.mapTripReceipts(
    context: Context,
    onCloseBottomSheet: () -> Unit,
    onButtonClick: (action: ApiAction?) -> Unit,
): ReceiptsSheetData {
    // The mapping nests cards into receipts into buttons, keeping server order at each level. A
    // receipt with a null button list gets null actions rather than an empty list, and each
    // action's lambda captures its own button for use at tap time.
    return ReceiptsSheetData(
        title = title,
        headerPrimaryLabel = headerPrimary,
        headerSecondaryLabel = headerSecondary,
        headerGraphic = headerGraphic.apiUIGraphic,
        onCloseBottomSheet = onCloseBottomSheet,
        receiptItems = cards.map { card ->
            ReceiptGroupData(
                title = card.title,
                iconRes = card.icon.apiIcon.resolveIconResource(context),
                receiptItems = card.receipts.map { receipt ->
                    ReceiptSectionData(
                        receiptNumberLabel = receipt.primary,
                        totalLabel = receipt.secondary,
                        actions = receipt.buttons?.map { button ->
                            ReceiptAction(
                                label = button.apiSecondaryButton?.primary,
                                iconRes = button.apiSecondaryButton?.icon?.apiIcon?.resolveIconResource(context),
                                onAction = {
                                    onButtonClick.invokeBookingItemAction(button)
                                },
                            )
                        },
                    )
                },
            )
        },
    )
}

/**
 * Invokes the receipt button handler with the button's action, if any.
 */
private fun ((ApiAction?) -> Unit).invokeBookingItemAction(button: TripReceiptsQuery.Button) {
    // Unlike the UI link helper, this handler is non-null and is always invoked, with null when
    // the button has no secondary-button fragment or no action.
    this.invoke(button.apiSecondaryButton?.action?.apiAction)
}
