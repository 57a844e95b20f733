/*
 * Maps Apollo GraphQL fragment objects for buttons, cards, menus, badges, pills, links, popovers,
 * images and graphics into the app's UI model classes. Each mapper reads the fragment's fields and
 * turns icon tokens into drawable ids through resolveIconResource, which looks the token up by
 * name in the Context's resources. Click callbacks are stored as lambdas that read the relevant
 * ApiAction from the fragment only when invoked, then pass it to a handler supplied by the caller.
 * Container mappers choose each child's mapper by which fragment is non-null or by __typename, and
 * mapNotNull drops children they cannot map. No state is shared between calls, and the Context is
 * used only for resource lookups.
 */
package unnamed

import android.content.Context

import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiBadge
import com.dravavo.apollographql.fragment.ApiBasicOption
import com.dravavo.apollographql.fragment.ApiButtonContainer
import com.dravavo.apollographql.fragment.ApiCalloutCard
import com.dravavo.apollographql.fragment.ApiCardContainer
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiEGDSIconText
import com.dravavo.apollographql.fragment.ApiEGDSMenu
import com.dravavo.apollographql.fragment.ApiEGDSMessagingCard
import com.dravavo.apollographql.fragment.ApiEGDSPopoverAction
import com.dravavo.apollographql.fragment.ApiEGDSStandardPill
import com.dravavo.apollographql.fragment.ApiEGDSTriggerPill
import com.dravavo.apollographql.fragment.ApiEGDSUILink
import com.dravavo.apollographql.fragment.ApiIcon
import com.dravavo.apollographql.fragment.ApiImage
import com.dravavo.apollographql.fragment.ApiNotificationBadge
import com.dravavo.apollographql.fragment.ApiPrimaryButton
import com.dravavo.apollographql.fragment.ApiQuickFilter
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiSelectMenu
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.fragment.ApiStringFilterValue
import com.dravavo.apollographql.fragment.ApiTertiaryButton
import com.dravavo.apollographql.fragment.ApiThemeableText
import com.dravavo.apollographql.fragment.ApiUIGraphic
import com.dravavo.apollographql.type.EGDSComponentTheme
import com.dravavo.apollographql.type.EGDSIconPosition
import com.dravavo.apollographql.type.EGDSLinkSize
import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.dravavo.apollographql.type.IconTheme
import com.dravavo.apollographql.type.InfoLabelOrientation
import com.dravavo.apollographql.type.NotificationBadgeTheme
import com.dravavo.app.R

import java.util.Locale

import org.joda.time.LocalTime

import pO6qW1.n2Q3F1.xDj3n4

/**
 * Builds the same ButtonState as toSecondaryButtonModel except that the icon goes through
 * toSecondaryIcon, so a resolved icon becomes ButtonType.Secondary; an absent or unresolvable icon
 * gives ButtonType.NoIcon.
 */
fun ApiSecondaryButton.toSecondaryButtonLeadingIconModel(context: Context, size: IconToken): ButtonState {
    return ButtonState(
        text = primary,
        buttonType = toSecondaryIcon(context, icon?.apiIcon),
        buttonType2 = ButtonIconSource.Secondary(size = size),
        isDestructive = isDestructive
    )
}

/**
 * Maps every button in order and drops entries that carry none of the three button fragments, so
 * buttonStates can be shorter than buttons; clickHandler is passed to the model unchanged, and the
 * same buttonSize applies to every button.
 */
fun ApiButtonContainer.toButtonContainerModel(
    context: Context,
    buttonSize: IconToken = IconToken.DEFAULT,
    maxButtonsInRow: Int? = null,
    clickHandler: (Int?) -> Unit
): ButtonContainerModel {
    return ButtonContainerModel(
        heading = heading,
        buttonStates = buttons.mapNotNull { button ->
            val primaryButton = button.apiPrimaryButton
            val secondaryButton = button.apiSecondaryButton

            // The first non-null fragment wins in the order primary, secondary, tertiary, so an
            // entry carrying both a primary and a secondary fragment renders only as a primary
            // button.
            if (primaryButton != null) {
                primaryButton.toPrimaryButtonModel(context = context, size = buttonSize)
            } else if (secondaryButton != null) {
                secondaryButton.toSecondaryButtonModel(context = context, size = buttonSize)
            } else {
                // Yields null when the tertiary fragment is also absent, and mapNotNull then
                // removes the entry.
                button.apiTertiaryButton?.toTertiaryButtonModel(context = context, size = buttonSize)
            }
        },
        maxButtonsInRow = maxButtonsInRow,
        onButtonClicked = clickHandler
    )
}

/**
 * Turns each card into a model and wires the container's secondary button, sending plain actions
 * to apiActionHandler and dialog actions to apiDialogActionHandler.
 */
fun ApiCardContainer.toCardContainerModel(
    context: Context,
    containerHeading: String? = null,
    headingStyle: HeadingStyle = HeadingStyle.DEFAULT,
    apiActionHandler: (ApiAction?) -> Unit,
    apiDialogActionHandler: (ApiShowDialogAction?) -> Unit
): CardContainerModel {

    // The card kind comes from __typename; an unrecognised type hits the else branch, and a
    // recognised type whose matching fragment is null also gives null, so both are dropped while
    // the remaining cards keep their order.
    val cardModels = cards.mapNotNull { card ->
        when (ComposableCardType.fromTypeName(card.apiComposableCard.__typename)) {
            // The click lambda reads the slim card's action again at click time rather than
            // capturing it when the model is built.
            ComposableCardType.SLIM_CARD -> card.apiComposableCard.apiSlimCard?.toSlimCardModel(context) {
                invokeCardAction(apiActionHandler, card)
            }
            ComposableCardType.CALLOUT_CARD -> card.apiComposableCard.apiCalloutCard?.toCalloutCardModel(apiActionHandler)
            // One handler serves the primary link, secondary link and card click, so it can tell
            // them apart only by the ApiAction it receives.
            ComposableCardType.MESSAGING_CARD -> card.apiComposableCard.apiEGDSMessagingCard?.toMessagingCardModel(
                context,
                apiActionHandler,
                apiActionHandler,
                apiActionHandler
            )
            ComposableCardType.EMPTY_STATE_CARD -> card.apiComposableCard.apiEmptyStateCard?.toEmptyStateCardModel(
                context,
                apiActionHandler
            )
            else -> null
        }
    }

    // A non-null containerHeading overrides the fragment heading; onSecondaryButtonClicked is
    // always set, but when the container has no secondary button the click calls neither handler.
    return CardContainerModel(
        heading = containerHeading ?: heading,
        headingStyle = headingStyle,
        cardModels = cardModels,
        secondaryButton = secondaryButton?.apiSecondaryButton?.toSecondaryButtonModel(
            context = context,
            size = IconToken.DEFAULT
        ),
        onSecondaryButtonClicked = {
            invokeSecondaryButtonAction(this, apiDialogActionHandler, apiActionHandler)
        }
    )
}

/**
 * Calls the handler even when the slim card or its action is missing, passing null in that case.
 */
private fun invokeCardAction(apiActionHandler: (ApiAction?) -> Unit, card: ApiCardContainer.Card) {
    apiActionHandler(card.apiComposableCard.apiSlimCard?.action?.apiAction
    )
}

private fun invokePrimaryLinkAction(
    apiActionHandler: ((ApiAction?) -> Unit)?,
    messagingCard: ApiEGDSMessagingCard
) {
    // Does nothing when linkActions is null or empty or the first entry has no link fragment,
    // unlike the callout helpers, which call their handler with null.
    messagingCard.linkActions?.firstOrNull()?.apiEGDSUILink?.let {
        apiActionHandler?.invoke(it.action.apiAction)
    }
}

private fun invokeSecondaryLinkAction(
    apiActionHandler: ((ApiAction?) -> Unit)?,
    messagingCard: ApiEGDSMessagingCard
) {
    // Reads index 1, the same entry toMessagingCardModel uses for secondaryButtonText; with only
    // one link a click does nothing.
    messagingCard.linkActions?.getOrNull(1)?.apiEGDSUILink?.let {
        apiActionHandler?.invoke(it.action.apiAction)
    }
}

private fun invokeMessagingCardAction(
    apiActionHandler: ((ApiAction?) -> Unit)?,
    messagingCard: ApiEGDSMessagingCard
) {
    // No call is made when the card has no cardAction or no handler was given.
    messagingCard.cardAction?.let { it ->
        apiActionHandler?.invoke(it.apiAction)
    }
}

private fun invokeCalloutLinkAction(
    apiActionHandler: (ApiAction?) -> Unit,
    apiCalloutCard: ApiCalloutCard
) {
    // The handler is always called, with null when the link, its fragment or its action is absent.
    apiActionHandler(apiCalloutCard.uiLink?.apiEGDSUILink?.action?.apiAction)
}

private fun invokeCalloutCardAction(
    apiActionHandler: (ApiAction?) -> Unit,
    card: ApiCalloutCard
) {
    // Always calls the handler, with null when the callout card has no cardAction.
    apiActionHandler(card.cardAction?.apiAction)
}

private fun invokeMenuItemAction(
    clickHandler: (ApiAction?, ApiShowDialogAction?) -> Unit,
    menuItem: ApiEGDSMenu.Item
) {
    // Both variants come from the same menu item action, and either or both may be null;
    // clickHandler decides which to act on.
    clickHandler(menuItem.apiEGDSMenuItem.action?.apiAction, menuItem.apiEGDSMenuItem.action?.apiShowDialogAction)
}

// A dialog action takes precedence over a plain action.
private fun invokeSecondaryButtonAction(
    container: ApiCardContainer,
    apiDialogActionHandler: (ApiShowDialogAction?) -> Unit,
    apiActionHandler: (ApiAction?) -> Unit
) {
    // The let returns the handler's Unit, which is non-null, so once a dialog action is handled
    // the elvis branch is skipped; with neither action present no handler is called.
    container.secondaryButton?.apiSecondaryButton?.action?.apiShowDialogAction?.let { dialogAction ->
        apiDialogActionHandler(dialogAction)
    } ?: container.secondaryButton?.apiSecondaryButton?.action?.apiAction?.let { apiAction ->
        apiActionHandler(apiAction)
    }
}

//EGDSMenu
fun ApiEGDSMenu.toMenuModel( context: Context,  filterUnknownActions: Boolean = true, clickHandler: (ApiAction?, ApiShowDialogAction?) -> Unit): MenuModel {
    // With filterUnknownActions set, an item survives only when ActionType.fromTypeName returns
    // non-null for its plain action's __typename; icons that do not resolve become null rather
    // than removing the item.
    return MenuModel(
    heading = heading,
    items = items
    .filter { if (filterUnknownActions) { ActionType.fromTypeName(it.apiEGDSMenuItem.action?.apiAction?.__typename) != null } else true }
        .map { MenuItemModel(

        icon = it.apiEGDSMenuItem.icon?.apiIcon?.resolveIconResource(context),
        label = it.apiEGDSMenuItem.label,
        onClick = { invokeMenuItemAction(clickHandler, it) })
    })
}

//EGDSBadge
fun ApiBadge.toBadgeModel(context: Context, badgeSize: BadgeSizeType? = null) = BadgeState(
    iconRes = icon?.apiIcon?.resolveIconResource(context),
    text = text,
    badgeSize = badgeSize ?: if (style.rawValue == xDj3n4.tt2kM4("PVCnfJ")) BadgeSizeType.LARGE else BadgeSizeType.SMALL,
    badgeStyle = BadgeStyleType.entries.find { it.name == style.rawValue } ?: BadgeStyleType.DEFAULT,
    dotIconRes = statusIndicator?.apiBadgeStatusIndicator?.icon?.apiIcon?.resolveIconResource(context),
    dotIconColor = statusIndicator?.apiBadgeStatusIndicator?.icon?.apiIcon?.theme?.toIconTheme()
)

//EGDSBasicOption
fun ApiBasicOption.toLocalTime(): LocalTime? = metadata?.apiEGDSOptionMetadata?.onTimeOptionMetadata?.time?.apiTime?.let { apiTime ->
    LocalTime(apiTime.hour, apiTime.minute)
}

//EGDSPopoverAction
fun ApiEGDSPopoverAction.toPopoverModel( context: Context): ListSection = ListSection(
    heading = popover.apiEGDSPopover.heading,
    description = popover.apiEGDSPopover.popoverContent.apiEGDSPopoverContent.onPopoverTextList?.content,
    iconTexts = popover.apiEGDSPopover.popoverContent.apiEGDSPopoverContent.onPopoverIconTextList?.iconTexts?.mapNotNull {
        // toIconTextModel returns null when the icon token does not resolve, so such entries are
        // dropped and the list can be shorter than the source.
        it.apiEGDSIconText.toIconTextModel(context)
    },
    infoLabels = popover.apiEGDSPopover.popoverContent.apiEGDSPopoverContent.onPopoverInfoLabelList?.infoLabels?.map { infoLabel ->
        val orientationType = if (popover.apiEGDSPopover.popoverContent.apiEGDSPopoverContent.onPopoverInfoLabelList?.orientation == InfoLabelOrientation.HORIZONTAL)
            // Orientation belongs to the whole list, so every label gets the same value; null or
            // any value other than HORIZONTAL gives VERTICAL.
            InfoIconLabelStyle.HORIZONTAL else InfoIconLabelStyle.VERTICAL
        // A themeable label takes precedence; otherwise an InfoLabelModel is built with the
        // xDj3n4.tt2kM4 string filling a missing label or info, so every entry yields a model and
        // the list mixes two model types.
        infoLabel.onThemeableInfoLabel?.let {
            ThemeableInfoLabelData(
                label = it.label,
                value = it.themeInfo.apiThemeableText.toThemeableTextModel(context),
                orientationType = orientationType
            )
        } ?: InfoLabelModel(
            label = infoLabel.onInfoLabel?.label ?: xDj3n4.tt2kM4("PVCnfP"),
            value =  infoLabel.onInfoLabel?.info ?: xDj3n4.tt2kM4("PVCnfP"),
            strikeThroughValue =  infoLabel.onInfoLabel?.strikethroughInfo,
            labelTextStyle = TextStyle2.Variant3(weight = TextWeight.REGULAR),
            infoTextStyle = TextStyle2.Variant3(),
            orientationType = orientationType
        )
    }
)

/** EGDSImage */
fun ApiImage.toImageModel(
    defaultAspectRatio: ImageAspectRatio = ImageAspectRatio.DEFAULT,
    size: ImageSize? = null
) = Image2(
    request = ImageRequestBuilder(url as String),
    size = size ?: ImageSize.WrapContent(),
    aspectRatio = aspectRatio?.toAspectRatioModel() ?: defaultAspectRatio
)

//Aspect ratio
fun com.dravavo.apollographql.type.AspectRatio.toAspectRatioModel(): ImageAspectRatio? {
    // Values not listed, such as enum constants added on the server later, give null, which
    // toImageModel replaces with defaultAspectRatio.
    return when (this) {
        com.dravavo.apollographql.type.AspectRatio.ONE_ONE -> ImageAspectRatio.ONE_ONE
        com.dravavo.apollographql.type.AspectRatio.SIXTEEN_NINE ->  ImageAspectRatio.SIXTEEN_NINE
        com.dravavo.apollographql.type.AspectRatio.THREE_TWO ->  ImageAspectRatio.THREE_TWO
        com.dravavo.apollographql.type.AspectRatio.THREE_FOUR ->ImageAspectRatio.THREE_FOUR
        com.dravavo.apollographql.type.AspectRatio.TWENTY_ONE_NINE ->ImageAspectRatio.TWENTY_ONE_NINE
        com.dravavo.apollographql.type.AspectRatio.FOUR_THREE -> ImageAspectRatio.FOUR_THREE
        else -> null
    }
}

//APIUILink
fun ApiEGDSUILink.toLinkModel(context: Context): LinkModel {
    // A null or unlisted size falls back to MEDIUM.
    val size = when (size) {
        EGDSLinkSize.SMALL -> LinkSize.SMALL
        EGDSLinkSize.MEDIUM -> LinkSize.MEDIUM
        EGDSLinkSize.LARGE -> LinkSize.LARGE
        else -> LinkSize.MEDIUM
    }
    // The chevron drawable is used when the link has no icon or its token is not found, so leading
    // and trailing links always carry an icon id.
    val icon = icon?.apiIcon?.resolveIconResource(context) ?: R.drawable.icon__chevron_right

    // A null or unlisted position gives NoIcon, and the icon resolved above is discarded.
    return when (iconPosition) {
        EGDSIconPosition.LEADING -> {
            LinkModel.LeadingIcon(
                text = text,
                size = size,
                iconRes = icon
            )
        }

        EGDSIconPosition.TRAILING -> {
            LinkModel.TrailingIcon(
                text = text,
                size = size,
                iconRes = icon
            )
        }

        else -> {
            LinkModel.NoIcon(
                text,
                size
            )
        }
    }
}

//ApiNotificationBadge
fun ApiNotificationBadge.toNotificationBadgeModel(badgeSize: BadgeSize = BadgeSize.DEFAULT): Badge2 =
    Badge2(
        text = text,
        badgeSize = badgeSize,
        severity = theme?.let {
            // Unlisted themes map to DEFAULT here, and a null theme reaches DEFAULT through the
            // elvis below.
            when (it) {
                NotificationBadgeTheme.INFORMATIVE -> BadgeSeverity.INFORMATIVE
                NotificationBadgeTheme.NEGATIVE -> BadgeSeverity.NEGATIVE
                NotificationBadgeTheme.WARNING -> BadgeSeverity.WARNING
                else -> {
                    BadgeSeverity.DEFAULT
                }
            }
        } ?: BadgeSeverity.DEFAULT
    )

//MessagingCard
fun ApiEGDSMessagingCard.toMessagingCardModel(context: Context, primaryLinkAction: ((ApiAction?) -> Unit)? = null, secondaryLinkAction: ((ApiAction?) -> Unit)? = null, cardClickHandler: ((ApiAction?) -> Unit)? = null): MessagingCardModel = MessagingCardModel(
    text = message,
    heading = heading,
    trailIconRes = when (messagingCardTrailingIcon) {
        // Any other trailing icon value, including null, leaves trailIconRes null.
        EGDSMessagingCardTrailingIcon.CHEVRON -> CalloutCardIcon.CHEVRON.resId
        EGDSMessagingCardTrailingIcon.CLOSE -> CalloutCardIcon.CLOSE.resId
        else -> null
    },
    graphicModel = _graphic?.apiUIGraphic?.toGraphicModel(context = context),
    primaryButtonText = linkActions?.firstOrNull()?.apiEGDSUILink?.text,
    secondaryButtonText = linkActions?.getOrNull(1)?.apiEGDSUILink?.text,
    onPrimaryButtonClicked = {invokePrimaryLinkAction(primaryLinkAction, this)},
    onSecondaryButtonClicked = {invokeSecondaryLinkAction(secondaryLinkAction, this)},
    onCardClicked = {invokeMessagingCardAction(cardClickHandler, this)}
)

/**
 * Uppercasing with Locale.ROOT makes the match ignore case on this side and keeps it independent
 * of the device locale; StatusTheme names must be uppercase to match, and a name that matches
 * nothing gives DEFAULT.
 */
fun EGDSComponentTheme.toComponentTheme(): StatusTheme {
    return StatusTheme.entries.find { it.name == this.name.uppercase(Locale.ROOT) } ?: StatusTheme.DEFAULT
}

/**
 * Uses the same name-matching rule as toComponentTheme, with DEFAULT when no StatusTheme matches.
 */
fun IconTheme.toIconTheme(): StatusTheme {
    return StatusTheme.entries.find { it.name == this.name.uppercase(Locale.ROOT) } ?: StatusTheme.DEFAULT
}

//ApiIcons
fun ApiIcon.resolveIconResource(context: Context): Int? {
    // getIdentifier looks the token up by name, using the resource type string from xDj3n4.tt2kM4
    // within the app's own package, and returns 0 when no such resource exists.
    val hasIcon = context.resources.getIdentifier(
        token,
        xDj3n4.tt2kM4("PVCnfu"),
        context.packageName
    )
    // Turning 0 into null lets callers chain with ?. and apply fallbacks such as the chevron in
    // toLinkModel.
    return if (hasIcon != 0) hasIcon else null
}

//EgdsCalloutCard
fun ApiCalloutCard.toCalloutCardModel(calloutCardClickHandler: (ApiAction?) -> Unit): CalloutModel {
    // The CTA click sends the link's action and the trailing icon click sends the card's action,
    // both to the same handler.
    return CalloutModel(
        heading = heading,
        subHeading = subheading,
        ctaText = uiLink?.apiEGDSUILink?.text,
        onCtaClick = { invokeCalloutLinkAction(calloutCardClickHandler, this) },
        trailIcon = calloutCardTrailingIcon?.name?.let {
            // The enum name is compared with two strings from xDj3n4.tt2kM4; any other name leaves
            // trailIcon null.
            when (it) {
                xDj3n4.tt2kM4("PVCn2r") -> CalloutCardIcon.CHEVRON
                xDj3n4.tt2kM4("PVCn2D") -> CalloutCardIcon.CLOSE
                else -> null
            }
        },
        onTrailingIconClick = { invokeCalloutCardAction(calloutCardClickHandler, this) },
        componentTheme = theme?.toComponentTheme(),
    )
}

//EGDSSlimCard
fun ApiSlimCard.toSlimCardModel(context: Context, clickHandler: () -> Unit): MeetingOption =
    MeetingOption(
        heading = _heading,
        subHeading = subheading,
        leadingIconRes = leadingIcon?.apiIcon?.resolveIconResource(context),
        trailingIconRes = trailingIcon?.apiIcon?.resolveIconResource(context),
        badge = notificationBadge?.apiNotificationBadge?.toNotificationBadgeModel(BadgeSize.DEFAULT),
    ) { clickHandler.invoke() }

//EGDSStandardPill
fun ApiEGDSStandardPill.toStandardPillModel(context: Context): PillModel =
    PillModel(
        text = text,
        iconRes = icon?.apiIcon?.resolveIconResource(context),
        style = PillStyle.Standard,
        isClickable = true
    )

//EGDSTriggerPill
fun ApiEGDSTriggerPill.toTriggerPillModel(selectedValue: String? = null): TriggerPillModel {
    // A disabled trigger pill is built as not clickable.
    return PillModel(
        text = text,
        style = PillStyle.Trigger,
        isClickable = !disabled
    ).let { pillModel ->
        val basicOptions = action?.apiAction?.apiEGDSOptionsMenuAction
            ?.menu?.apiEGDSOptionsMenu?.options
            ?.map {
                // Options are rebuilt as new ApiEGDSBasicOption values, and a missing label or
                // value becomes the xDj3n4.tt2kM4 string.
                ApiEGDSBasicOption(
                    label = it.apiEGDSBasicOption?.label ?: xDj3n4.tt2kM4("PVCn27"),
                    selected = if (selectedValue != null) {
                        // A given selectedValue overrides the server flags: with option values a
                        // and b and selectedValue b, only b is selected, every option sharing that
                        // value is selected, and an option with no value is not.
                        it.apiEGDSBasicOption?.value == selectedValue
                    } else {
                        // Without selectedValue the server's flag is used, and null counts as not
                        // selected.
                        it.apiEGDSBasicOption?.selected ?: false
                    },
                    value = it.apiEGDSBasicOption?.value ?: xDj3n4.tt2kM4("PVCn27")
                )
            } ?: emptyList()

        // A missing action, menu or options list yields an empty options list, never null.
        TriggerPillModel(
            pillState = pillModel,
            options = basicOptions
        )
    }
}

//EGDSButtons
fun ApiPrimaryButton.toPrimaryButtonModel(context: Context, size: IconToken): ButtonState =
    ButtonState(
        text = primary,
        buttonType = toPrimaryIcon(context, icon?.apiIcon),
        buttonType2 = ButtonIconSource.Primary(size = size),
        isDestructive = isDestructive
    )

/**
 * Resolves the icon through toPrimaryIcon; toSecondaryButtonLeadingIconModel is the variant that
 * goes through toSecondaryIcon.
 */
fun ApiSecondaryButton.toSecondaryButtonModel(context: Context, size: IconToken): ButtonState =
    ButtonState(
        text = primary,
        buttonType = toPrimaryIcon(context, icon?.apiIcon),
        buttonType2 = ButtonIconSource.Secondary(size = size),
        isDestructive = isDestructive
    )

/**
 * contentAlignment is used only by the tertiary icon source; the other button mappers take no
 * alignment.
 */
fun ApiTertiaryButton.toTertiaryButtonModel(context: Context, size: IconToken, contentAlignment: ContentAlignment =  ContentAlignment.DEFAULT): ButtonState =
    ButtonState(
        text = primary,
        buttonType = toPrimaryIcon(context, icon?.apiIcon),
        buttonType2 = ButtonIconSource.Tertiary(size = size, contentAlignment = contentAlignment),
        isDestructive = isDestructive
    )

/**
 * Returns ButtonType.Primary with the resolved id, or NoIcon when the icon is null or its token is
 * not found in resources.
 */
fun toPrimaryIcon(context: Context, apiIcon: ApiIcon?): ButtonType {
    if (apiIcon != null) {
        val hasIcon = apiIcon.resolveIconResource(context)
        if (hasIcon != null) {
            return hasIcon.let { ButtonType.Primary(icon = it) }
        }
    }
    return ButtonType.NoIcon
}

/**
 * Same resolution as toPrimaryIcon, but a resolved icon is wrapped as ButtonType.Secondary.
 */
fun toSecondaryIcon(context: Context, apiIcon: ApiIcon?): ButtonType {
    if (apiIcon != null) {
        val hasIcon =  apiIcon.resolveIconResource(context)
        if (hasIcon != null) {
            return hasIcon.let { ButtonType.Secondary(icon = it) }
        }
    }
    return ButtonType.NoIcon
}

//EGDSSelectMenu
fun ApiSelectMenu.findSelectedOption(selectedOption: Choice): ApiBasicOption? {
    // Returns the first option whose value equals the choice's value, or null when none matches.
    return options.find { it.apiBasicOption?.value == selectedOption.value }?.apiBasicOption
}

//ApiQuickFilter.FilterPill
fun ApiQuickFilter.FilterPill.toStringFilterValue(): ApiStringFilterValue? {
    // Null when the pill has no standard pill fragment, no filter action, or a filter value that
    // is not a string value.
    return this.apiEGDSStandardPill?.action?.apiFilterAction?.filterValue?.apiStringFilterValue
}

//EGDSThemeableText
fun ApiThemeableText.toThemeableTextModel(
    context: Context,
    iconPosition: IconPosition = IconPosition.LEADING,
    textStyle: TextStyle2 = TextStyle2.Variant3()
): PriceTooltip = PriceTooltip(
    text = text,
    textStyle = textStyle,
    statusTheme = theme?.toComponentTheme(),
    icon = icon?.apiIcon?.resolveIconResource(context),
    iconPosition = iconPosition
)

//UIGraphics
fun ApiUIGraphic.toGraphicModel(context: Context): UiGraphicModel {
    // Branch order matters: an icon with a background is checked before a plain icon, and any icon
    // wins over an illustration; comparing with true treats a null withBackground as false.
    return when {
        apiIcon?.withBackground == true -> {
            UiGraphicModel(
                type = IllustrationType.ICON_WITH_BACKGROUND,
                iconRes = apiIcon.resolveIconResource(context)
            )
        }
        // The model still gets type ICON when the token does not resolve, leaving iconRes null.
        apiIcon != null -> {
            UiGraphicModel(
                type = IllustrationType.ICON,
                iconRes = apiIcon.resolveIconResource(context)
            )
        }
        // Reached only when apiIcon is null, so an illustration is used only when no icon is
        // present.
        apiIllustration != null -> {
            UiGraphicModel(
                type = IllustrationType.ILLUSTRATION,
                imageUrl = apiIllustration.url.toString()
            )
        }
        else -> {
            // With neither an icon nor an illustration, the model shows the loading-error
            // placeholder drawable.
            UiGraphicModel(
                type = IllustrationType.PLACEHOLDER,
                placeholderId = R.drawable.image_loading_error_building
            )
        }
    }
}


//ApiIconText
fun ApiEGDSIconText.toIconTextModel(context: Context): IconEntry? =  icon.apiIcon.resolveIconResource(context)?.let { iconRess ->
    IconEntry(
        iconRes = iconRess,
        text = text,
        iconTheme = icon.apiIcon.theme?.toIconTheme()
    )
}

/**
 * Returns null when the token does not resolve; the theme is mapped only when present.
 */
fun ApiIcon.toIconModel(context: Context): IconItem? = resolveIconResource(context)?.let { IconItem(it, theme?.toIconTheme()) }
