package unnamed

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.dravavo.apollographql.fragment.*
import com.dravavo.apollographql.type.*
import crypto.strings.StringDecoder

/**
 * Data model mapping functions for converting GraphQL API models to UI models.
 *
 * This file contains extension functions that transform GraphQL fragment models into
 * UI models that are used by Compose components. The mappings handle:
 * - Type conversion (String enums -> Kotlin enums)
 * - Null safety and fallback values
 */

// 10. LIST ITEM WITH NESTED LIST MAPPING
/**
 * Maps ApiUnorderedList.OnEGDSTextStandardListItem1 to ListItemModel.
 * This level supports one further level of nested items.
 */
private fun ApiUnorderedList.OnEGDSTextStandardListItem1.toListItemWithNested1(): ListItemModel {
    // 10.1 Map basic properties
    val text = this.text
    // Matching is exact and case sensitive against the Kotlin enum name. A raw value that differs
    // only in case, or a null style, falls back to Secondary.
    val style = FlightStyle.entries.find { it.name == this.style?.rawValue }
        ?: FlightStyle.Secondary

    // 10.2 Map nested unordered list (deepest level has no further nesting)
    val nested = nestedList?.onEGDSUnorderedList
        ?.listItems
        ?.mapNotNull { nestedItem ->
            nestedItem.onEGDSTextStandardListItem?.toListItem()
        }
        ?.let { UnorderedList(it) }

    // This is the middle level. Its children use toListItem, which builds items with no nested
    // list, so the whole tree is at most three levels deep.
    return ListItemModel(text, style, nested)
}

/**
 * Maps ApiUnorderedList.OnEGDSTextStandardListItem2 to ListItemModel.
 * This level is for items that cannot have nested lists.
 */
private fun ApiUnorderedList.OnEGDSTextStandardListItem2.toListItem(): ListItemModel {
    val text = this.text
    // Same exact-name lookup as the other list levels, falling back to Secondary for a null or
    // unmatched style.
    val style = FlightStyle.entries.find { it.name == this.style?.rawValue }
        ?: FlightStyle.Secondary

    // No nesting at deepest level
    return ListItemModel(text, style)
}

/**
 * Maps ApiUnorderedList.OnEGDSTextStandardListItem to ListItemModel.
 * This level supports nested lists up to 2 levels deep.
 */
private fun ApiUnorderedList.OnEGDSTextStandardListItem.toListItemWithNested(): ListItemModel {
    // 10.1 Map basic properties
    val text = this.text
    // Top level of the list tree. Items whose onEGDSTextStandardListItem is null are dropped by
    // the mapNotNull below rather than shown empty.
    val style = FlightStyle.entries.find { it.name == this.style?.rawValue }
        ?: FlightStyle.Secondary

    // 10.2 Map nested unordered list (limit to 2 levels deep)
    val nested = nestedList?.onEGDSUnorderedList
        ?.listItems
        ?.mapNotNull { nestedItem ->
            nestedItem.onEGDSTextStandardListItem?.toListItemWithNested1()
        }
        ?.let { UnorderedList(it) }

    // Nested is null when the API sends no nested list. An empty nested list still yields an empty
    // UnorderedList, not null.
    return ListItemModel(text, style, nested)
}

// 1. DEFAULT DETAILS SECTION MAPPING
/**
 * Maps ApiDefaultDetailsSection to DefaultDetailsModel.
 * Handles the main content area with image and collapsible information sections.
 * 
 * This mapping involves multiple transformations:
 * - Image mapping with aspect ratio
 * - Info container processing with expandable peek cards
 * - Stylized text conversion for labels
 */
internal fun ApiDefaultDetailsSection.toDefaultDetailsModel(
    context: Context,
    actionHandler: (ApiAction) -> Unit,
    expandoClickHandler: (String?, String?, AnnotatedString?, UnorderedList?, List<InfoLabelData>?, ApiAction?) -> Unit
): DefaultDetailsModel {
    // 1.1 Extract and map image content
    val apiImage = this.image.apiImage
    // The image always fills the full available width, fraction 1. A missing aspect ratio falls
    // back to ImageAspectRatio.Default.
    val imageModel = apiImage.toImageModel(
        this.image.apiImage.aspectRatio?.toAspectRatioModel() ?: ImageAspectRatio.Default,
        ImageSize.Fraction(1f)
    )

    // 1.2 Map primary labels as stylized text collections
    val labels = this.labels.map { stylizedLabel ->
        stylizedLabel.mapNotNull { it.apiEGDSStylizedText?.toStylizedTextModel() }
    }

    // 1.3 Map complex info containers with nested expandable sections
    val infoContainers = this.infoContainers.map { container ->
        val apiContainer = container.apiInfoContainer
        // Every container gets the same expando handler. Its heading text is passed on as the
        // fallback title for groups that have none.
        apiContainer.toInfoContainerModel(context, expandoClickHandler)
    }

    // 1.4 Return mapped details model
    return DefaultDetailsModel(
        image = imageModel,
        infoLabels = labels,
        infoBlocks = infoContainers,
        viewMoreButtonClicked = actionHandler,
    )
}

// 2. TRANSPORT DETAILS SECTION MAPPING
/**
 * Maps ApiTransportDetailsSection to TransportDetailsModel.
 * Handles transportation information including vendor details and route segments.
 * 
 * This complex mapping processes:
 * - Primary/secondary labels and vendor information
 * - Route segments with origin/destination details
 * - Technical stop information
 * - Layover information and view-more popover actions
 */
internal fun ApiTransportDetailsSection.toTransportDetailsModel(
    context: Context,
    onViewMoreButtonClicked: (ApiEGDSPopoverAction) -> Unit
): TransportDetailsModel {
    // These labels are passed through without mapping.
    val primaryLabel = this.primaryLabel
    val secondaryLabel = this.secondaryLabel

    // 2.1 Map vendor information with branding assets
    val vendorInfo = VendorInfoModel(
        logoUrl = vendorInfo.apiVendorInfo.logo?.apiImage?.url.toString(),
        title = vendorInfo.apiVendorInfo.title,
        subtitle = vendorInfo.apiVendorInfo.subTitle,
        vendorIcon = vendorInfo.apiVendorInfo.fallbackGraphic?.apiUIGraphic?.toGraphicModel(context)
    )

    // 2.2 Map individual transportation segments
    val segmentInfo = this.segmentInfo?.map { segment ->
        SegmentDetailsModel(
            // 2.2.1 Vendor and connection information
            vendorInfo = segment.apiSegmentInfo.vendorInfo?.apiVendorInfo?.let {
                // A segment vendor is optional, unlike the section vendor above; here a null url
                // also becomes the text "null".
                VendorInfoModel(
                    logoUrl = it.logo?.apiImage?.url.toString(),
                    title = it.title,
                    subtitle = it.subTitle,
                    vendorIcon = it.fallbackGraphic?.apiUIGraphic?.toGraphicModel(context)
                )
            },
            // 2.2.2 Route connection details with locations and timing
            transportConnection = segment.apiSegmentInfo.transportConnection.apiTransportConnection.let {
                // Only endDate is converted to InfoLabelData. The other times and dates are passed
                // through as received.
                TransportConnectionModel(
                    originTitle = it.originTitle,
                    destinationTitle = it.destinationTitle,
                    connectionInfo = it.connectionInfo,
                    startTime = it.startTime,
                    startDate = it.startDate,
                    endTime = it.endTime,
                    endDate = it.endDate?.apiThemeableText?.toInfoLabelData(context),
                    overnightLabel = it.overnightLabel
                )
            },

            // 2.2.3 Detailed information labels
            infoLabelsLeft = segment.apiSegmentInfo.infoLabelsLeft?.mapNotNull { leftInfo ->
                when {
                    // Standard informational label
                    leftInfo.apiInfoLabel != null -> {
                        // The branches are checked in this order, so an item carrying several
                        // label kinds is mapped only as the first non-null one. Items with none of
                        // these kinds are dropped.
                        val apiLabel = leftInfo.apiInfoLabel
                        InfoLabelModel(
                            label = apiLabel.label,
                            info = apiLabel.info,
                            strikethroughInfo = apiLabel.strikethroughInfo,
                            infoStyle = TextStyle.Variant4(),
                            layout = InfoLabelLayout.Default
                        )
                    }

                    // Icon-based label with popover for detailed info
                    leftInfo.apiInfoIconLabel != null -> {
                        // Icons that do not resolve to a resource are dropped. The popover is null
                        // when no content is sent.
                        val apiIconLabel = leftInfo.apiInfoIconLabel
                        InfoIconLabelState(
                            infoLabel = apiIconLabel.label,
                            infoIcon = apiIconLabel.iconInfo.mapNotNull { icon ->
                                icon.apiIcon.resolveIconResource(context)
                            },
                            popoverModel = apiIconLabel.iconInfoPopoverContent?.apiEGDSPopover?.toPopoverModel(
                                context
                            )
                        )
                    }

                    // List-based label with bulleted information
                    leftInfo.apiInfoListLabel != null -> {
                        // listInfo is passed through without mapping.
                        val apiInfoListLabel = leftInfo.apiInfoListLabel
                        InfoListLabelState(
                            label = apiInfoListLabel.label,
                            listInfo = apiInfoListLabel.listInfo
                        )
                    }

                    // Themeable label with theme-aware styling
                    leftInfo.apiThemeableInfoLabel != null -> {
                        // The popover is optional. The themed info uses the default icon position.
                        val apiThemeableLabel = leftInfo.apiThemeableInfoLabel
                        ThemeableInfoLabelData(
                            label = apiThemeableLabel.label,
                            themedInfoData = apiThemeableLabel.themeInfo.apiThemeableText.toInfoLabelData(
                                context,
                                iconPosition = IconPosition.Default
                            ),
                            layout = InfoLabelLayout.Default,
                            popoverModel = apiThemeableLabel.themeInfoPopoverContent?.apiEGDSPopover?.toPopoverModel(
                                context
                            )
                        )
                    }

                    else -> null
                }
            },

            // 2.2.4 Optional technical stops information
            technicalStop = segment.apiSegmentInfo.technicalStop,

            // 2.2.5 Quick view action button
            quickViewButton = segment.apiSegmentInfo.viewMoreButton?.apiEGDSButton?.let {
                // The button layout is fixed to a large, centered size whatever the API type is;
                // only the text is taken from the API.
                ButtonModel(
                    layout = ButtonLayout.Sized(ButtonSize.Large, ContentAlignment.Center),
                    displayText = it.primary
                )
            },
            // Popover action opened by the "More Information" button
            popoverAction = segment.apiSegmentInfo.viewMoreButton?.apiEGDSButton?.action?.apiAction?.apiEGDSPopoverAction,
            // Handler for "More Information" button
            viewMoreButtonClicked = onViewMoreButtonClicked,
            // Optional information about layovers between connections
            layoverInfo = segment.apiSegmentInfo.layoverInfo?.apiLayoverInfo.let { layoverInfo ->
                if (layoverInfo != null) {
                    // Each part is optional on its own. The duration is dropped when its icon
                    // cannot be resolved, even if the text is present.
                    LayoverModel(
                        layoverOvernight = layoverInfo.layoverType?.apiThemeableText?.toInfoLabelData(context),
                        layoverDuration = layoverInfo.label?.apiEGDSIconText?.let { iconText ->
                            iconText.icon.apiIcon.resolveIconResource(context)?.let { icon ->
                                IconSpec(
                                    icon,
                                    iconText.text
                                )
                            }
                        },
                        layoverPortChange = layoverInfo.portChange?.apiThemeableText?.toInfoLabelData(
                            context,
                            style = TextStyle.Variant2()
                        )
                    )
                } else null
            }
        )
    }

    // 2.3 Return mapped transport details model
    return TransportDetailsModel(primaryLabel, secondaryLabel, vendorInfo, segmentInfo)
}

// 3. DETAIL HEADER SECTION MAPPING
/**
 * Maps ApiItemDetailsHeaderSection to ItemDetailsHeaderModel.
 * Handles the header area with icon, traveler selection, and attention badges.
 * 
 * This mapping processes:
 * - Traveler filter pills for multi-passenger trips
 * - Header icon
 * - Attention-grabbing badges for important status updates
 * - Header information with meaningful icons and text pairs
 */
internal fun ApiItemDetailsHeaderSection.toItemDetailsHeaderModel(
    context: Context,
    travelerPillsState: SnapshotStateMap<Int, MutableState<Boolean>>,
    selectedTravelerId: String?,
    onTravelerPillSelected: (Int) -> Unit,
    actions: ApiItemDetails.ActionsSection?
): ItemDetailsHeaderModel {
    // 3.1 Map traveler selection pills for multi-passenger support
    val travelerFilterPills = this.travelerFilterPills?.apiQuickFilter

    // 3.1.1 Track selected state for traveler
    val selectedIndex = findSelectedTravelerPillIndex(this, selectedTravelerId)
    // Only the resolved pill is written into the map; entries for other indices are left as they
    // are, so a pill set true on an earlier pass stays true. The index is a list position, so it
    // points at the wrong pill if the pill order changes between calls.
    if (selectedIndex >= 0) {
        travelerPillsState[selectedIndex] = mutableStateOf(true)
    }

    // 3.3 Extract title for company info section
    val title = this.title

    // 3.4 Map header information items with meaningful icons and text
    val headerInfo = this.headerInfo.mapNotNull { headerInfoItem ->
        // 3.5 Extract text and icon to form meaningful text into IconSpec
        headerInfoItem.apiEGDSIconText.toIconTextModel(context)
    }

    // 3.6 Extract optional subtitle text
    val subtitle = this.subtitle

    // 3.7 Map attention-grabbing badges when present
    val attentionBadges = this.attentionBadges?.map { badge ->
        badge.apiBadge.toBadgeModel(context, BadgeStyle.Attention)
    }

    // 3.8 Extract optional reference information
    val referenceInfo = this.referenceInfo

    // 3.9 Extract optional icon image
    val iconImage = this.icon?.apiIcon?.let { it.toIconModel(context) }

    // 3.10 Return mapped header model with all components
    return ItemDetailsHeaderModel(
        attentionBadges = attentionBadges,
        referenceInfo = referenceInfo,
        iconImage = iconImage,
        title = title,
        headerInfo = headerInfo,
        subtitle = subtitle,
        travelerFilterPills = travelerFilterPills,
        travelerPillsSelectedState = travelerPillsState,
        onTravelerPillSelected = onTravelerPillSelected,
        itemSectionActions = actions
    )
}

// 4. COMPANY INFO SECTION MAPPING
/**
 * Maps ApiTripCompanyInfoSection to CompanyInfoModel.
 * Handles company and package information sections with detailed labels and action buttons.
 * 
 * This mapping processes:
 * - Section titles and detailed information labels
 * - Action buttons for additional details
 */
internal fun ApiTripCompanyInfoSection.toTripCompanyInfoModel(
    context: Context,
    onDetailsClicked: (ApiAction?) -> Unit
): CompanyInfoModel {
    // 4.1 Extract section title
    val title = this.title

    // 4.2 Map detailed information labels with appropriate styling
    val infoLabels = this.infoLabels.map { apiLabel ->
        InfoLabelModel(
            label = apiLabel.apiInfoLabel.label,
            info = apiLabel.apiInfoLabel.info,
            strikethroughInfo = apiLabel.apiInfoLabel.strikethroughInfo,
            infoStyle = TextStyle.Variant5()
        )
    }

    // 4.3 Map action buttons when present
    val viewAllButton = this.viewAllButton
    // The button model and its click action both come from the same optional button, so both are
    // null together.
    return CompanyInfoModel(
        title = title,
        infoLabels = infoLabels,
        viewAllButton = viewAllButton?.apiEGDSButton?.toButtonModel(
            context,
            buttonSize = ButtonSize.Large
        ),
        viewAllClickAction = viewAllButton?.apiEGDSButton?.action?.apiAction,
        onDetailsClicked = onDetailsClicked
    )
}

/**
 * Maps ApiEGDSButton to ButtonModel.
 * Handles button styling, layout, and content based on button type and configuration.
 */
private fun ApiEGDSButton.toButtonModel(context: Context, buttonSize: ButtonSize): ButtonModel {
    // 7.1 Determine button layout based on type
    val layout = when (__typename) {
        // 7.1.1 Fixed-size button
        StringDecoder.decode("PVCV1D") -> ButtonLayout.Fixed(
            buttonSize
        )
        // 7.1.2 Flexible-width button
        StringDecoder.decode("PVCV1L") -> ButtonLayout.Flexible(
            buttonSize
        )
        // 7.1.3 Default sized button
        else -> ButtonLayout.Sized(buttonSize, ContentAlignment.Center)
    }
    // isDestructive and disabled are forwarded directly; enabled is the inverse of disabled.
    return ButtonModel(
        layout = layout,
        icon = context.toPrimaryIcon(icon?.apiIcon),
        displayText = this.primary,
        enabled = !this.disabled,
        displayAsDestructive = isDestructive
    )
}

// 8. ITEM ACTIONS CONTAINER MAPPING
/**
 * Maps ApiItemActionsContainer to ButtonContainerModel.
 * Handles action buttons and callout cards.
 * 
 * This generic mapping processes:
 * - Call-to-action buttons for various user interactions
 * - Callout cards with important messages and actions
 */
internal fun ApiItemActionsContainer.toItemActionsModel(
    context: Context,
    buttonSize: ButtonSize = ButtonSize.Medium,
    maxButtonsInRow: Int? = null,
    clickHandler: Function1<Int?, Unit>,
    calloutCardClickHandler: (ApiAction?) -> Unit
): ButtonContainerModel {
    // 8.1 Extract container heading
    val heading = this.heading

    // 8.2 Map informational callout cards
    val calloutCards = this.messages?.map {
        // The wrapper lambda forwards the action as is.
        it.apiCalloutCard.toCalloutCardModel { action ->
            calloutCardClickHandler(action)
        }
    } ?: emptyList()

    // 8.3 Map action buttons
    val actionButtons = this.itemActions?.map { basicAction ->
        basicAction.apiEGDSButton.toButtonModel(context, buttonSize)
    } ?: emptyList()

    // 8.4 Return mapped action container model
    return ButtonContainerModel(
        heading = heading,
        calloutCards = calloutCards,
        actionButtons = actionButtons,
        maxButtonsInRow = maxButtonsInRow,
        clickHandler = clickHandler
    )
}

// 9. EXPANDABLE PEEK MAPPING
/**
 * Maps ApiEGDSExpandoPeek to FieldModel for expandable content.
 * Handles progressive disclosure information that can be expanded for details.
 *
 * This mapping processes:
 * - Plain text and HTML content support
 * - Unordered lists with nested item structures
 * - Themeable text lists
 */
private fun ApiEGDSExpandoPeek.toExpandoPeekModel(
    context: Context,
    heading: String?,
    onExpandoClickHandler: (String?, String?, AnnotatedString?, UnorderedList?, List<InfoLabelData>?, ApiAction?) -> Unit
): FieldModel {
    // 9.1 Map plain text content
    val info = expandoContent.apiEGDSPlainText?.text

    // 9.1.1 Map HTML content
    val htmlText = expandoContent.apiEGDSHtmlText?.text?.let { AnnotatedString.fromHtml(it) }

    // 9.2 Map unordered list with nested structure
    val listItems = expandoContent.apiUnorderedList?.listItems?.mapNotNull { listItem ->
        listItem.onEGDSTextStandardListItem?.toListItemWithNested()
    }?.let { UnorderedList(it) }

    // 9.3 Map themeable text list
    val themeableText = expandoContent.apiEGDSThemeableTextList?.listItems?.map { item ->
        item.apiThemeableText.toInfoLabelData(context)
    }

    // hasExpandAction below depends only on whether this action exists, not on the content.
    val action = expandAction?.apiAction

    // moreInfoAvailable is always true. Several content kinds may be set at once, and the click
    // handler receives every one of them along with the heading.
    return FieldModel(
        info,
        html = htmlText ?: null,
        listItems = listItems ?: null,
        themeText = themeableText ?: null,
        collapseLabel = collapseLabel,
        expandoLabel = expandLabel,
        moreInfoAvailable = true,
        hasExpandAction = action != null,
        onExpandoClicked = {
            onExpandoClickHandler(heading, info, htmlText, listItems, themeableText, action)
        }
    )
}

/**
 * Maps ApiEGDSPopover to InfoLabelDetails for popover presentation.
 * Handles modal popover content with text and themed styling.
 * 
 * This mapping processes:
 * - Popover headings for clear information hierarchy
 * - Plain text content
 * - Icon text lists for enhanced visual communication
 * - Themeable and plain info labels
 */
internal fun ApiEGDSPopover.toPopoverModel(context: Context): InfoLabelDetails {
    // 5.1 Extract popover heading
    val modalHeading = heading

    // 5.2 Map simple plain text items
    val contentItems = popoverContent.apiEGDSPopoverContent.onPopoverTextList?.content

    // 5.4 Map icon text items for enhanced information display
    val iconTexts = popoverContent.apiEGDSPopoverContent.onPopoverIconTextList?.iconTexts?.mapNotNull { iconText ->
        iconText.apiEGDSIconText.toIconTextModel(context)
    }

    // 5.5 Map themeable info labels with styling variations
    val infoLabels = popoverContent.apiEGDSPopoverContent.onPopoverInfoLabelList?.infoLabels?.map { item ->
        if (item.onThemeableInfoLabel != null) {
            // A themeable label takes priority. Otherwise a plain info label is built, with the
            // fallback text used for a missing label or info.
            ThemeableInfoLabelData(
                label = item.onThemeableInfoLabel.label,
                themedInfoData = item.onThemeableInfoLabel.themeInfo.apiThemeableText.toInfoLabelData(context),
                layout = InfoLabelLayout.Default
            )
        } else {
            // Default to plain info label
            val fallbackText = StringDecoder.decode("PVCV1s")
            // A plain label shows the label in bold and the info in regular weight, both in
            // Variant4.
            InfoLabelModel(
                label = item.onInfoLabel?.label ?: fallbackText,
                info = item.onInfoLabel?.info ?: fallbackText,
                strikethroughInfo = item.onInfoLabel?.strikethroughInfo,
                labelStyle = TextStyle.Variant4(weight = TextWeightStyle.Bold),
                infoStyle = TextStyle.Variant4(),
                layout = InfoLabelLayout.Default
            )
        }
    }

    // Content fields from the popover types that are absent stay null, not empty.
    return InfoLabelDetails(
        modalHeading = modalHeading,
        contentItems = contentItems,
        iconTexts = iconTexts,
        infoList = infoLabels
    )
}

/**
 * Maps ApiEGDSStylizedText to StylizedTextModel.
 * Handles weighted and themed text with fallback values for null safety.
 * 
 * This mapping processes:
 * - Text weight for visual hierarchy
 * - Text theme (primary, secondary)
 * - Null-safe transformation with default values
 */
internal fun ApiEGDSStylizedText?.toStylizedTextModel(): StylizedTextModel? {
    // A null input gives null, so callers using mapNotNull drop the missing entries.
    return if (this != null) StylizedTextModel(
        text = this.text,
        weight = this.weight.toTextWeightStyle(),
        theme = this.theme.toTextThemeStyle()
    ) else null
}

/**
 * Maps TextTheme enum to FlightStyle enum.
 * Falls back to secondary style for unknown values.
 */
private fun TextTheme?.toTextThemeStyle(): FlightStyle {
    // PRIMARY and SECONDARY are mapped explicitly. Any other theme is matched by its upper-cased
    // name, and null or an unmatched name falls back to Secondary.
    return when (this) {
        TextTheme.PRIMARY -> FlightStyle.Primary
        TextTheme.SECONDARY -> FlightStyle.Secondary
        else -> {
            // Enum names are compared after upper-casing the API name, so an entry only matches if
            // its own name is all upper case.
            val upperCaseVal = this?.name?.uppercase()
            return FlightStyle.entries.firstOrNull { it.name == upperCaseVal } ?: FlightStyle.Secondary
        }
    }
}

/**
 * Maps TextWeight enum to TextWeightStyle enum.
 * Handles typography weight variations for visual hierarchy.
 * 
 * Defaults to Default if the weight is null or unknown
 */
private fun TextWeight?.toTextWeightStyle(): TextWeightStyle {
    // A null weight gives a null name, which matches no entry and falls back to Default.
    val upperCaseVal = this?.name?.uppercase()
    return TextWeightStyle.entries.firstOrNull { it.name.uppercase() == upperCaseVal } ?: TextWeightStyle.Default
}

// 11. INFO CONTAINER MAPPING
/**
 * Maps ApiInfoContainer to BlockModel.
 * This complex mapping handles multi-section information organization.
 * 
 * This mapping processes:
 * - Container headings with icon and text combinations
 * - Multiple content sections with titles and expandable peek cards
 * - Content organization for hierarchical information display
 */
private fun ApiInfoContainer.toInfoContainerModel(
    context: Context,
    onExpandoClickHandler: (String?, String?, AnnotatedString?, UnorderedList?, List<InfoLabelData>?, ApiAction?) -> Unit
): BlockModel {
    // 11.1 Map container heading with icon and text
    val containerHeading = this.heading.apiEGDSIconText.toIconTextModel(context)
    // The group fallback title is the heading's text, which is null when toIconTextModel returns
    // null.
    val heading = containerHeading?.text

    // 11.2 Map info groups as content sections
    val contents = this.contents.map { infoGroup ->
        // 11.3 Pass container heading for default expando group titles
        infoGroup.apiInfoGroup.toInfoGroupModel(context, heading, onExpandoClickHandler)
    }

    // A null heading is allowed and shows no heading.
    return BlockModel(
        heading = containerHeading,
        content = contents
    )
}

// 12. INFO GROUP MAPPING
/**
 * Maps ApiInfoGroup to SectionModel.
 *
 * This mapping processes:
 * - Group titles for content organization
 * - Expandable peek cards for detailed information
 * - Themeable info labels
 * - Badge collections for status indicators
 * - Reference links paired with their actions
 */
private fun ApiInfoGroup.toInfoGroupModel(
    context: Context,
    containerHeading: String?,
    onExpandoClickHandler: (String?, String?, AnnotatedString?, UnorderedList?, List<InfoLabelData>?, ApiAction?) -> Unit
): SectionModel {
    // 12.1 Extract group title
    val title = this.title

    // 12.2 Create expandable peek cards for info details
    val peekCards = this.info?.map { info ->
        info.apiEGDSExpandoPeek.toExpandoPeekModel(context, this.title ?: containerHeading, onExpandoClickHandler)
    }

    // 12.3 Map themeable info labels with default styling
    val themeableInfoLabels = this.themeableTexts?.map { themeableText ->
        themeableText.apiThemeableText.toInfoLabelData(context)
    }

    // 12.4 Map badges for status indicators
    val apiBadges = this.badges?.map { badge ->
        badge.apiBadge.toBadgeModel(context, BadgeStyle.Standard)
    }

    // 12.5 Map reference links with their actions
    val linkModels = this.links?.map { link ->
        link.apiEGDSUILink.toLinkModel(context) to link.apiEGDSUILink.action.apiAction
    }

    // Each list is null when its API field is absent. Links are paired with their own actions so a
    // click can be routed.
    return SectionModel(
        title = title,
        expandableButtons = peekCards,
        inlineTexts = themeableInfoLabels,
        badges = apiBadges,
        links = linkModels,
    )
}

/**
 * Finds the index of the currently selected traveler in the filter pills.
 *
 * Selection priority:
 * 1. Index matching [selectedTravelerId] (explicit user selection)
 * 2. First pill with [selected] flag `true` (API default)
 * 3. -1 if no selection is found (no pills or none selected)
 */
private fun findSelectedTravelerPillIndex(
    header: ApiItemDetailsHeaderSection,
    selectedTravelerId: String?
): Int {
    // Null when the header has no pills. In that case both searches below give -1.
    val pills = header.travelerFilterPills?.apiQuickFilter?.filterPills

    // PRIORITY 1: Try to find pill matching selectedTravelerId
    // When user selects a traveler, we track it by filterValue.stringFilterValue.value
    val indexFromSelectedId = pills
        ?.indexOfFirst { pill ->
            val pillFilterValue = pill.apiEGDSStandardPill
                ?.action?.apiFilterAction?.filterValue?.apiStringFilterValue?.value
            // A null selectedTravelerId matches a pill whose filter value path resolves to null,
            // so a pill without a string filter value can be picked ahead of the API's selected
            // flag.
            selectedTravelerId == pillFilterValue
        } ?: -1

    // An explicit traveler match wins over the API's selected flag; without this early return the
    // API default would override the user's choice.
    if (indexFromSelectedId >= 0) {
        return indexFromSelectedId
    }

    // PRIORITY 2: Fall back to API's "selected" flag
    // If no selectedTravelerId match, use the pill with API flag selected == "true"
    val indexFromApiSelected = pills
        ?.indexOfFirst { pill ->
            pill.apiEGDSStandardPill?.selected ?: false
        } ?: -1

    // Return first selected pill index, or -1 if none are selected
    return indexFromApiSelected
}

/**
 * Maps ApiNoteToTravelerSection to NoteToTravelerInputModel.
 * Handles note-to-traveler input configuration with validation and save actions.
 * 
 * This mapping processes:
 * - Header information (heading, value, placeholder)
 * - Input area configuration (max characters, error messages)
 * - Save action details
 */
internal fun ApiNoteToTravelerSection.toNoteToTravelerInputModel(): NoteToTravelerInputModel {

    // 14.1 Map header information
    val heading = this.heading

    // 14.2 Map input area configuration (themeable)
    val placeholder = this.inputArea.apiEGDSTextArea.value
    // The names are swapped: the value is exposed as placeholder, and the API placeholder as
    // placeholderValue.
    val placeholderValue = this.inputArea.apiEGDSTextArea.placeholder
    val maxCharacters = this.inputArea.apiEGDSTextArea.maxChars
    val errorMessage = this.inputArea.apiEGDSTextArea.errorMessage

    // 14.3 Map save action details
    val saveAction = this.action
    // Every save field is null when no action is sent, but a NoteToTravelerAction is still built
    // from those nulls.
    val resourceId = saveAction?.apiSaveNoteAction?.resource?.value
    val allNotes = saveAction?.apiSaveNoteAction?.allNotes
    val noteIndex = saveAction?.apiSaveNoteAction?.noteIndex
    val componentId = saveAction?.apiSaveNoteAction?.analytics?.apiClientSideAnalytics?.referrerId

    // The action is always non-null; fields from an absent API action are null inside it.
    val saveActionModel = NoteToTravelerAction(
        resource = resourceId,
        allNotes = allNotes,
        noteIndex = noteIndex,
        componentId = componentId
    )

    // maxCharacters and errorMessage are passed through for the UI to validate.
    return NoteToTravelerInputModel(
        heading = heading,
        placeholder = placeholder,
        placeholderValue = placeholderValue,
        maxCharacters = maxCharacters,
        errorMessage = errorMessage,
        saveAction = saveActionModel
    )
}

/**
 * Maps ApiNoteToTravelerSection to NoteToTravelerHeaderModel.
 * Handles header content including heading, icon, and input area.
 * 
 * This mapping processes:
 * - Header heading for section identification
 * - Header icon for visual context
 * - Input area model for text input configuration
 */
internal fun ApiNoteToTravelerSection.toNoteToTravelerHeaderModel(context: Context): NoteToTravelerHeaderModel {
    // 15.1 Map header heading
    val heading = this.heading

    // 15.2 Map header icon if present
    val headerIcon = this.icon?.apiIcon?.let { apiIcon ->
        apiIcon.resolveIconResource(context)
    }

    // 15.3 Map input area model
    val apiTextArea = this.inputArea.apiEGDSTextArea
    // A missing label takes the decoded default. invalid starts false.
    val inputAreaModel = TextAreaModel(
        label = apiTextArea.label ?: StringDecoder.decode("PVCVUF"),
        value = apiTextArea.value,
        placeholder = apiTextArea.placeholder,
        invalid = false
    )

    // A header icon that does not resolve is null.
    return NoteToTravelerHeaderModel(
        heading = heading,
        headerIcon = headerIcon,
        inputAreaModel = inputAreaModel
    )
}

/**
 * Maps ApiReservationDetailsSection to ReservationGroupsModel.
 * Handles reservation information made of info containers.
 * 
 * This mapping processes:
 * - Section title for content identification
 * - Content entries, each holding one info container
 * - Mapping nested info containers to BlockModel structures
 */
internal fun ApiReservationDetailsSection.toReservationDetailsModel(
    context: Context,
    actionHandler: (ApiAction) -> Unit,
    expandoClickHandler: (String?, String?, AnnotatedString?, UnorderedList?, List<InfoLabelData>?, ApiAction?) -> Unit
): ReservationGroupsModel {
    // 16.1 Extract section title
    val title = this.title

    // 16.2 Map each info group in the reservation section
    val infoGroups = this.contents.map { infoGroup ->
        // 16.3 Map info container within the group
        val infoContainer = infoGroup.apiInfoContainer
        // Reservation containers use the same container mapping as the default details, so group
        // titles fall back the same way.
        infoContainer.toInfoContainerModel(context, expandoClickHandler)
    }

    // The action handler is stored for the view-reservation button.
    return ReservationGroupsModel(
        title = title,
        infoGroups = infoGroups,
        viewReservationActionClicked = actionHandler
    )
}

/**
 * Helper function to find CompanyInfoSection from sections list for a specific traveler.
 * 
 * When multiple CompanyInfoSections exist, this function finds the first one matching the traveler
 * by checking filterableValues against the travelerId.
 * 
 * @receiver List of CompanyInfoSection items from ItemDetailsSection
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return CompanyInfoSection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.CompanyInfoSection>.findCompanyInfoSection(
    travelerId: String?
): ApiItemDetails.CompanyInfoSection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        // With exactly one section, its filterableValues are not checked, so it is returned even
        // when travelerId is null or absent from its values. An empty list falls through and
        // yields null.
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { companyInfo ->
        val companyFilters = companyInfo.apiTripCompanyInfoSection.filterableValues
        val match = companyFilters.any { filterableValue ->
            val companyTravelerIds = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            // Matching is exact string equality. A null travelerId can only match a null entry in
            // the values list, so with two or more sections and no selection the result is usually
            // null.
            companyTravelerIds.contains(travelerId)
        }
        match
    }
}

/**
 * Helper function to find ConfirmationSection from sections list for a specific traveler.
 * 
 * When multiple ConfirmationSections exist, this function finds the first one matching the traveler
 * by checking filterableValues against the travelerId.
 * 
 * @receiver List of ConfirmationSection items from ItemDetailsSection
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return ConfirmationSection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.ConfirmationSection>.findConfirmationSection(
    travelerId: String?
): ApiItemDetails.ConfirmationSection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        // Same rule as the company finder: a single section is returned even if it lists other
        // travelers.
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { confirmationSection ->
        val confirmationFilters = confirmationSection.apiConfirmationSection.filterableValues
        val match = confirmationFilters.any { filterableValue ->
            val confirmationTravelerIds = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            confirmationTravelerIds.contains(travelerId)
        }
        match
    }
}

/**
 * Helper function to find the ItemDetailsSection from sections list for a specific traveler.
 * 
 * When multiple sections exist, this function finds the first one whose TransportDetailsSection
 * matches the traveler by checking filterableValues against the travelerId.
 * 
 * @receiver List of ItemDetailsSection items
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return ItemDetailsSection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.ItemDetailsSection>.findItemDetailsSection(
    travelerId: String?
): ApiItemDetails.ItemDetailsSection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { section ->
        val filterValues = section.apiTransportDetailsSection?.filterableValues ?: return@firstOrNull false
        // A section with no TransportDetailsSection returns false here and is skipped, unlike the
        // other finders, whose filterableValues come from a field the code reads without a null
        // check.
        filterValues.any { filterableValue ->
            val itemTravelerIds = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            itemTravelerIds.contains(travelerId)
        }
    }
}

/**
 * Helper function to find LoyaltySection from sections list for a specific traveler.
 * 
 * When multiple LoyaltySections exist, this function finds the first one matching the traveler
 * by checking filterableValues against the travelerId.
 * 
 * @receiver List of LoyaltySection items from ItemDetailsSection
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return LoyaltySection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.LoyaltySection>.findLoyaltySection(
    travelerId: String?
): ApiItemDetails.LoyaltySection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        // Same rule as the company finder: a single section is returned without checking
        // travelerId.
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { loyaltySection ->
        val loyaltyFilters = loyaltySection.apiLoyaltyContainer.filterableValues
        val match = loyaltyFilters.any { filterableValue ->
            val loyaltyTravelerId = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            loyaltyTravelerId.contains(travelerId)
        }
        match
    }
}

/**
 * Helper function to find NoteToTravelerSection from sections list for a specific traveler.
 * 
 * When multiple NoteToTravelerSections exist, this function finds the first one matching the traveler
 * by checking filterableValues against the travelerId.
 * 
 * @receiver List of NoteToTravelerSection items from ItemDetailsSection
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return NoteToTravelerSection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.NoteToTravelerSection>.findNoteToTravelerSection(
    travelerId: String?
): ApiItemDetails.NoteToTravelerSection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        // Same rule as the company finder: a single section is returned without checking
        // travelerId.
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { noteToTravelerSection ->
        val noteToTravelerFilters = noteToTravelerSection.apiNoteToTravelerSection.filterableValues
        val match = noteToTravelerFilters.any { filterableValue ->
            val travelerIds = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            travelerIds.contains(travelerId)
        }
        match
    }
}

/**
 * Helper function to find ReservationDetailsSection from sections list for a specific traveler.
 * 
 * When multiple ReservationDetailsSections exist, this function finds the first one matching the traveler
 * by checking filterableValues against the travelerId.
 * 
 * @receiver List of ReservationDetailsSection items from ItemDetailsSection
 * @param travelerId The traveler ID tied to the currently selected pill (can be null)
 * @return ReservationDetailsSection or null if no section matches
 */
@VisibleForTesting
internal fun List<ApiItemDetails.ReservationDetailsSection>.findReservationDetailsSection(
    travelerId: String?
): ApiItemDetails.ReservationDetailsSection? {
    // If only one section exists, use it regardless of filterableValues
    if (size == 1) {
        // Same rule as the company finder: a single section is returned without checking
        // travelerId.
        return first()
    }
    
    // When multiple sections exist, require filterableValues to find a match
    return firstOrNull { reservationSection ->
        val reservationFilters = reservationSection.apiReservationDetailsSection.filterableValues
        val match = reservationFilters.any { filterableValue ->
            val reservationTravelerId = filterableValue.apiMultiValuedFilterValue?.values.orEmpty()
            reservationTravelerId.contains(travelerId)
        }
        match
    }
}
