/*
 * Builds an item-details header as a vertical Compose column from an ItemDetailsHeaderModel,
 * stacking badges, a title with optional divider and icon, a subtitle, icon entries, a
 * description, scrolling quick-filter pills and an actions row. Each section is drawn only when
 * its model field is present. Action clicks go through dispatchItemActions or dispatchAction,
 * which split an action into five nullable pieces and hand them to one onAction callback. Three
 * preview composables build sample models from encoded strings and pass no-op callbacks.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiEGDSButton
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiEGDSStandardPill
import com.dravavo.apollographql.fragment.ApiItemActionsContainer
import com.dravavo.apollographql.fragment.ApiItemDetails
import com.dravavo.apollographql.fragment.ApiLinkAction
import com.dravavo.apollographql.fragment.ApiQuickFilter
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import com.dravavo.apollographql.fragment.ApiTripResolveItemAction
import com.dravavo.apollographql.type.FilterMode
import com.dravavo.app.R
import codec.strings.StringDecoder

/**
 * Preview that fills every section except the quick filter, which is left null so the filter row
 * is skipped.
 */
@Preview
@Composable
internal fun ItemDetailsHeaderPreviewPills() {
    val dummyBadgeEntries: List<BadgeState> = listOf(
        BadgeState(
            R.drawable.icon__people,
            StringDecoder.decode("PVCRuH"),
            BadgeTheme.Neutral,
            BadgeStyle.Standard,
        ),
    )
    val dummyIconItem: IconItem = IconItem(
        R.drawable.icon__eco,
        StatusTheme.Positive,
        IconTheme.Default,
    )
    val dummyIconEntries: List<IconEntry> = listOf(
        IconEntry(iconRes = R.drawable.icon__location_city, contentDescription = StringDecoder.decode("PVCRuT")),
        IconEntry(iconRes = R.drawable.icon__person, contentDescription = StringDecoder.decode("PVCRuR")),
    )
    // One decoded string is reused as the first constructor argument of both the actions container
    // and the actions section.
    val sharedString: String = StringDecoder.decode("PVCRu8")
    // Both lists are empty, so the actions row gets a container with nothing in either list.
    val dummyItemActionContainer: ApiItemActionsContainer = ApiItemActionsContainer(
        sharedString,
        emptyList(),
        emptyList(),
    )
    val dummyItemActionsSection: ItemActionsSection = ItemActionsSection(
        sharedString,
        dummyItemActionContainer,
    )

    // Both title and icon are supplied, the pair that decides whether ItemDetailsHeader draws the
    // divider between them.
    val modelWithAllParams: ItemDetailsHeaderModel = ItemDetailsHeaderModel(
        badges = dummyBadgeEntries,
        title = StringDecoder.decode("PVCRue"),
        icon = dummyIconItem,
        subtitle = StringDecoder.decode("PVCRun"),
        iconEntries = dummyIconEntries,
        description = StringDecoder.decode("PVCRuS"),
        quickFilter = null,
        onFilterPillClick = {},
        itemActionsSection = dummyItemActionsSection,
    )

    // The five-parameter onAction callback ignores every argument, so action clicks in the preview
    // do nothing.
    ItemDetailsHeader(
        modelWithAllParams,
        { _, _, _, _, _ -> },
    )
}

/**
 * Preview with a two-pill single-select quick filter and no icon or description.
 */
@Preview
@Composable
internal fun ItemDetailsHeaderPreviewPeople() {
    val dummyBadgeEntries: List<BadgeState> = listOf(
        BadgeState(
            R.drawable.icon__people,
            StringDecoder.decode("PVCRud"),
            BadgeTheme.Neutral,
            BadgeStyle.Standard,
        ),
    )
    val dummyIconEntries: List<IconEntry> = listOf(
        IconEntry(iconRes = R.drawable.icon__location_city, contentDescription = StringDecoder.decode("PVCRu2")),
        IconEntry(iconRes = R.drawable.icon__person, contentDescription = StringDecoder.decode("PVCRuf")),
    )
    val sharedString: String = StringDecoder.decode("PVCRux")

    // The two pills share the same first argument and differ only in the second boolean passed to
    // ApiEGDSStandardPill.
    val dummyFilterPills: List<FilterPill> = listOf(
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRu9"), true, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRuu"), false, false, null, null),
        ),
    )
    // SINGLE_SELECT makes isSingleSelectFilter true when ItemDetailsHeader builds the FilterPills
    // call.
    val dummyQuickFilter: ApiQuickFilter = ApiQuickFilter(
        sharedString,
        FilterMode.SINGLE_SELECT,
        dummyFilterPills,
    )
    val dummyItemActionContainer: ApiItemActionsContainer = ApiItemActionsContainer(
        sharedString,
        emptyList(),
        emptyList(),
    )
    val dummyItemActionsSection: ItemActionsSection = ItemActionsSection(
        sharedString,
        dummyItemActionContainer,
    )

    // Icon and description are left out, so the divider, the icon view and the description text
    // are all skipped.
    val model: ItemDetailsHeaderModel = ItemDetailsHeaderModel(
        badges = dummyBadgeEntries,
        title = StringDecoder.decode("PVCRuI"),
        subtitle = StringDecoder.decode("PVCRu3"),
        iconEntries = dummyIconEntries,
        quickFilter = dummyQuickFilter,
        onFilterPillClick = {},
        itemActionsSection = dummyItemActionsSection,
    )

    ItemDetailsHeader(
        model,
        { _, _, _, _, _ -> },
    )
}

/**
 * Preview with six pills that alternate the second boolean; the filter row scrolls horizontally
 * when the pills are wider than the screen.
 */
@Preview
@Composable
internal fun ItemDetailsHeaderPreviewFilters() {
    val dummyBadgeEntries: List<BadgeState> = listOf(
        BadgeState(
            R.drawable.icon__people,
            StringDecoder.decode("PVCRuU"),
            BadgeTheme.Neutral,
            BadgeStyle.Standard,
        ),
    )
    val dummyIconEntries: List<IconEntry> = listOf(
        IconEntry(iconRes = R.drawable.icon__location_city, contentDescription = StringDecoder.decode("PVCRuM")),
        IconEntry(iconRes = R.drawable.icon__person, contentDescription = StringDecoder.decode("PVCRuw")),
    )
    val sharedString: String = StringDecoder.decode("PVCRuX")

    // Add some dummy QuickFilter for preview
    val dummyFilterPills: List<FilterPill> = listOf(
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRub"), true, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRuJ"), false, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRug"), true, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRul"), false, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRuG"), true, false, null, null),
        ),
        FilterPill(
            sharedString,
            ApiEGDSStandardPill(StringDecoder.decode("PVCRuy"), false, false, null, null),
        ),
    )
    val dummyQuickFilter: ApiQuickFilter = ApiQuickFilter(
        sharedString,
        FilterMode.SINGLE_SELECT,
        dummyFilterPills,
    )
    val dummyItemActionContainer: ApiItemActionsContainer = ApiItemActionsContainer(
        sharedString,
        emptyList(),
        emptyList(),
    )
    val dummyItemActionsSection: ItemActionsSection = ItemActionsSection(
        sharedString,
        dummyItemActionContainer,
    )
    val model: ItemDetailsHeaderModel = ItemDetailsHeaderModel(
        badges = dummyBadgeEntries,
        title = StringDecoder.decode("PVCRuN"),
        subtitle = StringDecoder.decode("PVCRup"),
        iconEntries = dummyIconEntries,
        quickFilter = dummyQuickFilter,
        onFilterPillClick = {},
        itemActionsSection = dummyItemActionsSection,
    )

    ItemDetailsHeader(
        model,
        { _, _, _, _, _ -> },
    )
}

/**
 * Draws the sections top to bottom in a fixed order. onAction receives the general action, menu
 * action, link action, dialog action and trip-resolve action as separate nullable values, and any
 * of them may be null.
 */
@Composable
internal fun ItemDetailsHeader(
    model: ItemDetailsHeaderModel,
    onAction: (ApiAction?, ApiEGDSMenuAction?, ApiLinkAction?, ApiShowDialogAction?, ApiTripResolveItemAction?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts sectionSpacing between every emitted child, including the badge row, which is
    // always emitted.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.sectionSpacing),
    ) {
        // Badges Section (Group)
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.sectionSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null badges list leaves this Row empty, but the Row still takes a slot in the
            // column's spacing.
            model.badges?.forEach { badgeEntry ->
                BadgeView(
                    entry = badgeEntry,
                )
            }
        }

        // Title and Icon Section; the intrinsic height lets the divider fill the row
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.sectionSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only a null title is skipped here, so an empty string still renders a heading.
            model.title?.let { title ->
                TitleContainer {
                    EgdsHeading(
                        text = ShortStringState(
                            text = title,
                            isVisible = true,
                        ),
                        style = HeadingStyle.Title,
                    )
                }
            }
            // The divider needs a non-empty title and a non-null icon. With an empty title and an
            // icon, the heading and the icon are drawn but no divider appears.
            if (!model.title.isNullOrEmpty() && model.icon != null) {
                // fillMaxHeight works because the Row's height is set to its intrinsic minimum, so
                // the 1 dp divider stretches to the tallest of the title and the icon.
                ItemDivider(Modifier.width(1.dp).fillMaxHeight())
            }
            model.icon?.let { iconItem ->
                IconItemView(
                    iconItem = iconItem,
                )
            }
        }
        // The subtitle is only checked for null, so an empty subtitle is still drawn.
        model.subtitle?.let { shortTitle ->
            EgdsHeading(
                text = ShortStringState(
                    text = shortTitle,
                    isVisible = true,
                ),
                style = HeadingStyle.Subtitle,
            )
        }

        // Adjacent Icons Section (Group)
        if (model.iconEntries.isNotEmpty()) {
            // iconEntries is used without a null check; an empty list emits nothing and adds no
            // spacing slot.
            IconEntryList(model.iconEntries)
        }

        // Description Section
        model.description?.let { description ->
            EgdsText(
                description,
                EgdsTextStyle.Body(),
            )
        }

        // Filter Section (Group)
        model.quickFilter?.let { apiQuickFilter: ApiQuickFilter ->
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .horizontalScroll(rememberScrollState(), overscrollEffect = null),
            ) {
                // Pills with no apiEGDSStandardPill are dropped. When that happens, positions in
                // this list no longer match positions in filterPills. mapNotNull is inline, so
                // reading LocalContext.current inside the lambda stays in composable scope.
                val standardPillStates = apiQuickFilter.filterPills.mapNotNull { filterPill ->
                    filterPill.apiEGDSStandardPill?.toPillState(LocalContext.current)
                }

                // onFilterPillClick is passed through unchanged, so handling the selection is left
                // to whoever built the model.
                FilterPills(
                    pillBadges = standardPillStates,
                    selection = model.filterSelection,
                    isSingleSelectFilter = apiQuickFilter.filterMode == FilterMode.SINGLE_SELECT,
                    spacing = SpacingTokens.pillSpacing,
                    onPillClick = model.onFilterPillClick,
                )
            }
        }
        // The actions row needs both a non-null section and a non-null container; otherwise
        // nothing is drawn and onAction is never called from here.
        model.itemActionsSection?.apiItemActionsContainer?.let { container ->
            val context: Context = LocalContext.current
            // Item-action clicks report an index that dispatchItemActions resolves against
            // container.itemActions. Plain action clicks pass the ApiAction straight to
            // dispatchAction.
            ItemActionsRow(
                modifier = Modifier.padding(
                    top = SpacingTokens.actionsTopSpacing,
                ),
                content = container.toItemActionsData(
                    context = context,
                    maxVisibleActions = 2,
                    onItemActionClick = { index ->
                        dispatchItemActions(
                            container,
                            onAction,
                            index,
                        )
                    },
                    onActionClick = { apiAction ->
                        dispatchAction(onAction, apiAction)
                    },
                ),
            )
        }
    }
}

/**
 * Looks up the button at index in container.itemActions and splits its action across the five
 * onAction slots. A null itemActions list, a null button or a null action sends five nulls. An
 * index outside the list makes List.get throw. For example, index 1 with a button whose apiAction
 * holds a link gives onAction(apiAction, menu, link, dialog, resolve), where each piece is
 * whatever that action holds.
 */
fun dispatchItemActions(
    container: ApiItemActionsContainer,
    onAction: (ApiAction?, ApiEGDSMenuAction?, ApiLinkAction?, ApiShowDialogAction?, ApiTripResolveItemAction?) -> Unit,
    index: Int,
) {
    val itemAction: ApiEGDSButton.Action? = container.itemActions?.get(
        index,
    )?.apiEGDSButton?.action

    // The link slot is read from inside apiAction rather than from the button action itself, so an
    // item with no apiAction always gets a null link.
    onAction(
        itemAction?.apiAction,
        itemAction?.apiEGDSMenuAction,
        itemAction?.apiAction?.apiLinkAction,
        itemAction?.apiShowDialogAction,
        itemAction?.apiTripResolveItemAction,
    )
}

/**
 * Passes only the general action and leaves the other four slots null. Even if action holds an
 * apiLinkAction, the third slot stays null here, unlike in dispatchItemActions.
 */
fun dispatchAction(
    onAction: (ApiAction?, ApiEGDSMenuAction?, ApiLinkAction?, ApiShowDialogAction?, ApiTripResolveItemAction?) -> Unit,
    action: ApiAction?,
) {
    onAction(
        action,
        null,
        null,
        null,
        null,
    )
}

/**
 * File-private shorthand for the nested actions-section type that the previews construct.
 */
private typealias ItemActionsSection = ApiItemDetails.ActionsSection

/**
 * File-private shorthand for the nested filter-pill type used to build the preview quick filters.
 */
private typealias FilterPill = ApiQuickFilter.FilterPill
