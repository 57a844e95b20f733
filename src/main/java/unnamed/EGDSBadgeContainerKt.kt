/*
 * Shows a group of badges in one of three horizontal layouts, picked by BadgeContainer from the
 * group's layout type. The three layouts are a wrapping flow, a single row whose middle badges
 * share leftover space, and a single truncated line ending in a count of hidden badges. The
 * truncated path runs through a SubcomposeLayout: measureBadgeRow composes and measures every
 * badge and works out how many equal-width slots fit. It then composes the count indicator with
 * the hidden number, and placeBadgeChildren positions the visible badges from the start or end
 * edge. The preview functions render sample groups for each layout in light and dark themes.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Constraints
import crypto.strings.StringDecoder

@Composable
@PreviewLightDark
fun PreviewBadgeIcons() {
    // Four plain icon badges in TRUNCATE mode, aligned to the start edge.
    BadgeContainer(
        badgeGroup = BadgeGroup(
            badges = listOf(
                BadgeModel(icon = ThemeTokens.Icons.primaryIcon, tone = BadgeTone.PLAIN),
                BadgeModel(icon = ThemeTokens.Icons.secondaryIcon, tone = BadgeTone.PLAIN),
                BadgeModel(icon = ThemeTokens.Icons.tertiaryIcon, tone = BadgeTone.PLAIN),
                BadgeModel(icon = ThemeTokens.Icons.primaryIcon, tone = BadgeTone.PLAIN),
            ),
            layoutType = BadgeLayoutType.TRUNCATE,
            orientation = BadgeOrientation.START
        ),
    )
}

@PreviewLightDark
@Composable
fun PreviewBadgeCounts() {
    // Fifteen identical compact badges in TRUNCATE mode, so every slot has the same width, which
    // the truncating measurement relies on.
    BadgeContainer(
        badgeGroup = BadgeGroup(
            badges =
                List(15) { BadgeModel(icon = ThemeTokens.Icons.primaryIcon, kind = BadgeKind.COMPACT, tone = BadgeTone.PLAIN) },
            layoutType = BadgeLayoutType.TRUNCATE,
            orientation = BadgeOrientation.START
        ),
    )
}

@Composable
@PreviewLightDark
fun PreviewBadgeLabels() {
    // Labels of several tones in WRAP mode, which moves badges onto further lines when the width
    // runs out.
    BadgeContainer(
        badgeGroup = BadgeGroup(
            badges = listOf(
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.STANDARD, text = StringDecoder.decode("PVCSkf")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.STANDARD, text = StringDecoder.decode("PVCSk9")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.FEATURED, text = StringDecoder.decode("PVCSkx")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.POSITIVE, text = StringDecoder.decode("PVCSku")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.POSITIVE, text = StringDecoder.decode("PVCSkI")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.NEGATIVE, text = StringDecoder.decode("PVCSk3"))
            ),
            layoutType = BadgeLayoutType.WRAP,
            orientation = BadgeOrientation.START
        ),
    )
}

// Overflow indicator showing how many badges are hidden
@Composable
fun BadgeCountsSlot(
    count: Int,
) {
    // The indicator text is a fixed prefix followed by the count, and the test tag lets UI tests
    // find the indicator.
    TextLabel(
        text = StringDecoder.decode("PVCSkM") + count,
        modifier = Modifier.testTag(StringDecoder.decode("PVCSkU")),
        textStyle = TextStyle2.Variant4(
            textTone = TextTone.DEFAULT, textStyle = FlightStyle.REGULAR
        )
    )
}

@Composable
@PreviewLightDark
fun PreviewBadgeStatuses() {
    // Three labels in SPREAD mode, aligned to the end edge.
    BadgeContainer(
        badgeGroup = BadgeGroup(
            badges = listOf(
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.STANDARD, text = StringDecoder.decode("PVCSkr")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.POSITIVE, text = StringDecoder.decode("PVCSkD")),
                BadgeModel(kind = BadgeKind.LABEL, tone = BadgeTone.NEGATIVE, text = StringDecoder.decode("PVCSkL"))
            ),
            layoutType = BadgeLayoutType.SPREAD,
            orientation = BadgeOrientation.END
        ),
    )
}

/**
 * FlowRow needs an opt-in to ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BadgeRow(
    items: BadgeGroup,
    modifier: Modifier,
) {
    // The same spacing is used between badges on a line and between wrapped lines.
    val spacing = DimensionTokens.spacing2x

    // Alignment.Start and End follow the layout direction, so in right-to-left locales START puts
    // the badges on the right.
    val alignment = when (items.orientation) {
        BadgeOrientation.START -> Alignment.Start
        BadgeOrientation.END -> Alignment.End
    }

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, alignment),
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x, Alignment.Top)
    ) {
        items.badges.forEach { badge ->
            badgeLayout(badge = badge)
        }
    }
}

@Composable
private fun BadgeColumn(
    items: BadgeGroup,
    modifier: Modifier,
) {
    val spacing = DimensionTokens.spacing2x

    val alignment = when (items.orientation) {
        BadgeOrientation.START -> Alignment.Start
        BadgeOrientation.END -> Alignment.End
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, alignment),
        verticalAlignment = Alignment.Top
    ) {
        // The first and last badges keep their natural width. With one badge, index 0 is also the
        // last index, so it is unweighted; with two badges, neither is weighted.
        items.badges.forEachIndexed { index, badge ->
            if (index == 0 || index == items.badges.size - 1) {
                badgeLayout(badge = badge, modifier = Modifier)
            } else { // share the remaining space
                // A weight with fill = false lets a middle badge shrink to its share of the
                // leftover width but never stretch past its own width.
                badgeLayout(badge = badge, modifier = Modifier.weight(1f, fill = false))
            }
        }
    }
}

/**
 * Lays out the badges on a single line. When they do not fit the available width, the hidden
 * badges are replaced by an indicator showing how many were left out.
 */
@Composable
private fun BadgeLayout(
    items: BadgeGroup,
    modifier: Modifier,
) {
    // The spacing is converted to pixels once during composition, because the measure policy works
    // in whole pixels; the lambda captures this value.
    val spacing = with(LocalDensity.current) { DimensionTokens.spacing2x.roundToPx() }
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = { constraints ->
            measureBadgeRow(
                spacing = spacing,
                items = items,
                constraints = constraints
            )
        }
    )
}

private fun SubcomposeMeasureScope.measureBadgeRow(
    spacing: Int,
    items: BadgeGroup,
    constraints: Constraints
): MeasureResult {
    val availableWidth = constraints.maxWidth

    // First, compose and measure all badges to see how many fit
    val measurablesAll = subcompose(0) {
        // Slot 0 holds every badge, including ones that will end up hidden, because all of them
        // must be measured to decide what fits.
        items.badges.forEach { badge ->
            badgeLayout(badge)
        }
    }
    // The empty Constraints() are unbounded, so each badge reports its natural size whatever the
    // container width.
    val placeablesAll = measurablesAll.map { measurable ->
        measurable.measure(Constraints())
    }

    // Calculate badge width (assuming all badges have the same width)
    val singleBadgeWidth = placeablesAll[0].width
    // The width needed counts a spacing after every badge, including the last. Example: with 40 px
    // badges and 8 px spacing, 6 badges need 288 px and fit in 300 px, while 7 badges need 336 px
    // and do not.
    val totalItems = placeablesAll.size

    // Check if all badges fit
    val totalWidthNeeded = (singleBadgeWidth + spacing) * totalItems
    val needsSuffix = availableWidth < totalWidthNeeded

    // Calculate how many badges can fit (reserving space for suffix if needed)
    val itemsToShow = if (needsSuffix) {
            // Reserve space for the more indicator
            val maxItems = (availableWidth / (singleBadgeWidth + spacing)) - 1
            // The number of slots (badge width plus spacing) that fit, minus one for the
            // indicator. With 300 px, 40 px badges and 8 px spacing, 300 / 48 = 6 slots, so 5
            // badges show.
            maxItems
        } else {
            totalItems
        }
    val itemsToHide = if (needsSuffix) {
        // With 15 badges in that example, 10 are hidden and the indicator shows that count.
        totalItems - itemsToShow
    } else {
        0
    }

    // Slot 1 is a separate subcomposition key. The indicator is composed and measured even when
    // nothing is hidden; it then gets a count of 0 but is never placed.
    val measurableMoreIcon = subcompose(1) {
        BadgeCountsSlot(itemsToHide)
    }
    val placeableMoreIcon = measurableMoreIcon.map { measurable ->
        measurable.measure(Constraints())
    }

    // Calculate the maximum height of a badge and the indicator
    val maxHeight = maxOf(placeablesAll[0].height, placeableMoreIcon[0].height)

    // The layout always takes the full maximum width, and its height is the taller of the first
    // badge and the indicator.
    return layout(availableWidth, maxHeight) {
        placeBadgeChildren(
            placeables = placeablesAll,
            needsSuffix = needsSuffix,
            placeableMoreIcon = placeableMoreIcon,
            items = items,
            itemsToShow = itemsToShow,
            singleBadgeWidth = singleBadgeWidth,
            spacing = spacing,
            availableWidth = availableWidth,
            maxHeight = maxHeight,
        )
    }
}

/**
 * Positions come from slot arithmetic on the first badge's width, not from each placeable's own
 * width.
 */
private fun Placeable.PlacementScope.placeBadgeChildren(
    placeables: List<Placeable>,
    needsSuffix: Boolean,
    placeableMoreIcon: List<Placeable>,
    items: BadgeGroup,
    itemsToShow: Int,
    singleBadgeWidth: Int,
    spacing: Int,
    availableWidth: Int,
    maxHeight: Int,
) {
    // Badges at or past itemsToShow are measured but left unplaced, so they are not drawn.
    placeables.forEachIndexed { index, placeable ->
        if (index < itemsToShow) {
            // With START and 48 px slots, x runs 0, 48, 96 and so on.
            val x = if (items.orientation == BadgeOrientation.START) {
                // Start alignment: place items from left
                (singleBadgeWidth + spacing) * index
            } else {
                // End alignment: place items from the right
                val finalIndex = if (needsSuffix) {
                    index - 1 // Reserve space for indicator
                } else {
                    index
                }
                // Slots are counted back from the right edge. With the suffix, 300 px, 48 px slots
                // and 5 shown, index 0 lands at 300 - 48 * 6 = 12 and index 4 at 204. Without the
                // suffix and with 3 badges, x runs 156, 204, 252.
                availableWidth - ((singleBadgeWidth + spacing) * (itemsToShow - finalIndex))
            }
            // placeRelative mirrors x in right-to-left layouts, so START and END follow the layout
            // direction.
            placeable.placeRelative(x = x, y = 0)
        }
    }

    if (needsSuffix) {
        // At START the indicator takes the slot just after the last shown badge (5 badges put it
        // at x 240). At END it takes the last slot, at 300 - 48 = 252.
        val x = if (items.orientation == BadgeOrientation.START) {
            (singleBadgeWidth + spacing) * itemsToShow
        } else {
            availableWidth - (singleBadgeWidth + spacing)
        }
        // The indicator is centred vertically in the row height, while the badges stay at the top.
        placeableMoreIcon[0].placeRelative(
            x = x,
            y = (maxHeight - placeableMoreIcon.last().height) / 2
        )
    }
}

@Composable
fun BadgeContainer(
    badgeGroup: BadgeGroup,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier.fillMaxWidth()
) {
        // An empty list draws nothing, which also keeps the truncating measurement from reading
        // the first badge of an empty list.
        if (badgeGroup.badges.isEmpty()) return

        // Each layout type selects one of the three layouts, and all receive the same modifier,
        // which by default fills the width.
        when (badgeGroup.layoutType) {
            BadgeLayoutType.WRAP -> {
                BadgeRow(
                    items = badgeGroup,
                    modifier = modifier
                )
            }

            BadgeLayoutType.SPREAD -> {
                BadgeColumn(
                    items = badgeGroup,
                    modifier = modifier
                )
            }

            BadgeLayoutType.TRUNCATE -> {
                BadgeLayout(
                    items = badgeGroup,
                    modifier = modifier
                )
            }
        }
}
