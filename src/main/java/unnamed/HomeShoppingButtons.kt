/*
 * Lays out a titled section of shopping buttons: HomeShoppingButtons stacks a header over
 * ShoppingButtonGrid. The grid fits every button into one row if their widths allow, and otherwise
 * wraps them into two rows. Measuring happens in a SubcomposeLayout in two passes: a trial pass
 * that gives each button an equal share of the width as its minimum, then a fixed-width pass that
 * runs only when the trial overflows. calculateButtonWidth supplies each share, and placements
 * positions the chosen placeables once the total height is known. The two previews render the
 * section with one to four buttons.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Size of the first row after wrapping; any further buttons go to the second row, which is sized
 * for count minus this value.
 */
private const val BUTTONS_PER_ROW = 2

@Composable
internal fun HomeShoppingButtons(
    model: ShoppingButtonsModel
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__4x))
    ) {
        SectionHeader(model.title)

        ShoppingButtonGrid(
            count = model.buttons.size
        ) {
            // Each entry is destructured into its state and click action; list order becomes
            // left-to-right, row-by-row order in the grid.
            model.buttons.forEach { (state, action) ->
                ButtonRoot(state = state, action = action)
            }
        }
    }
}

@Composable
private fun ShoppingButtonGrid(
    count: Int,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Both gaps come from the same token, converted to pixels and truncated, since the layout
    // arithmetic below works in whole pixels.
    val spacingHorizontal = with(density) { DimensionTokens.spacing3x.toPx().toInt() }
    val spacingVertical = with(density) { DimensionTokens.spacing3x.toPx().toInt() }

    SubcomposeLayout { constraints: Constraints ->
        // Width of each button when all of them share a single row
        val buttonWidth = calculateButtonWidth(
            maxWidth = constraints.maxWidth,
            buttonsInRow = count,
            spacingHorizontal = spacingHorizontal
        )

        var itemsRow1: MutableList<Placeable> = mutableListOf()
        // Slot 0 is the trial pass: minWidth is the equal share but maxWidth stays the full width,
        // so a button whose content needs more room comes out wider and can push the row past the
        // limit.
        subcompose(0, content).forEach { itemsRow1.add(it.measure(constraints.copy(minWidth = buttonWidth))) }

        // Calculate the total width of buttons in the first row
        var totalWidth = 0
        // Sum of widths plus one gap between neighbours, e.g. three 317 px buttons with 24 px gaps
        // give 951 + 48 = 999.
        itemsRow1.forEachIndexed { index, placeable ->
            totalWidth += if (index != 0) {
                spacingHorizontal
            } else {
                0
            }
            totalWidth += placeable.width
        }

        // Calculate if a second row of buttons is needed
        val needsTwoRows = totalWidth > constraints.maxWidth

        // Measure buttons and rearrange to 2 rows if necessary
        var firstRowHeight = 0
        var secondRowHeight = 0

        val placeables: List<Placeable> = if (needsTwoRows) {
            val itemsRow2: MutableList<Placeable> = mutableListOf()

            // The trial measurables were already measured in this pass and cannot be measured
            // again, so the same content is subcomposed into a new slot for the fixed-width pass.
            subcompose(1, content).forEachIndexed { index, measurable ->
                val width = if (index >= BUTTONS_PER_ROW) {
                    // Worked example at maxWidth 1000 and a 24 px gap with three buttons: the
                    // first two get (1000 - 24) / 2 = 488 each and the third gets all 1000 to
                    // itself.
                    calculateButtonWidth(
                        maxWidth = constraints.maxWidth,
                        // It could be higher than BUTTONS_PER_ROW if it needs a second row
                        buttonsInRow = (count - BUTTONS_PER_ROW),
                        spacingHorizontal = spacingHorizontal
                    )
                } else {
                    calculateButtonWidth(
                        maxWidth = constraints.maxWidth,
                        buttonsInRow = BUTTONS_PER_ROW,
                        spacingHorizontal = spacingHorizontal
                    )
                }
                // Min and max are equal here, so each button gets exactly its row's share whatever
                // its content wants.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = width,
                        maxWidth = width
                    )
                )
                // Each row is as tall as its tallest button; the first row's height later sets the
                // second row's y offset.
                if (index >= BUTTONS_PER_ROW) {
                    secondRowHeight = maxOf(secondRowHeight, placeable.height)
                } else {
                    firstRowHeight = maxOf(firstRowHeight, placeable.height)
                }
                itemsRow2.add(placeable)
            }
            itemsRow2
        } else {
            itemsRow1
        }

       // In the single-row case the height is taken from the first trial placeable.
       val height = if (needsTwoRows) {
            firstRowHeight + secondRowHeight + spacingVertical
        } else {
            itemsRow1[0].height
        }

        // The grid always claims the full available width, whatever the buttons actually use.
        layout(
            width = constraints.maxWidth,
            height = height
        ) {
            placements(
                placeables = placeables,
                needsTwoRows = needsTwoRows,
                spacingHorizontal = spacingHorizontal,
                spacingVertical = spacingVertical,
                firstRowHeight = firstRowHeight
            )
        }

    }
}

private fun Placeable.PlacementScope.placements(
    placeables: List<Placeable>,
    needsTwoRows: Boolean,
    spacingHorizontal: Int,
    spacingVertical: Int,
    firstRowHeight: Int
) {
    // x is the item's own width plus the gap, times its column index, which spaces columns evenly
    // when a row's items share a width, as the fixed-width pass ensures; second-row items restart
    // at column 0, below the first row and the vertical gap.
    placeables.forEachIndexed { index, placeable ->
        if (needsTwoRows && index >= 2) {
            val indexRow2 = index - 2
            placeable.place(
                x = ((placeable.width + spacingHorizontal) * indexRow2),
                y = firstRowHeight + spacingVertical
            )
        } else {
            val xPosition = (placeable.width + spacingHorizontal) * index
            placeable.place(
                x = xPosition,
                y = 0
            )
        }
    }
}

/**
 * Splits maxWidth among buttonsInRow after removing one gap between each pair of neighbours, with
 * integer division dropping any remainder; a negative result is clamped to 0, e.g. 100 px for
 * three buttons with 60 px gaps gives (100 - 120) / 3 = -6, returned as 0.
 */
private fun calculateButtonWidth(
    maxWidth: Int,
    buttonsInRow: Int,
    spacingHorizontal: Int
): Int {
    val width = (maxWidth - ((buttonsInRow - 1) * spacingHorizontal)) / buttonsInRow
    return if (width >= 0) width else 0
}

@Preview
@Composable
private fun ShoppingButtonsAltPreview() {
    // Four buttons with the preview icon and no-op actions, combined below so both the single-row
    // and the wrapped layouts can be seen.
    val firstButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARs")),
        {}
    )
    val secondButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARo")),
        {}
    )
    val thirdButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCAR5")),
        {}
    )
    val fourthButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARc")),
        {}
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = StringDecoder.decode("PVCARt")

        // Each call reuses the same title and grows the list; the three-button case leaves out the
        // third button.
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton, fourthButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton, thirdButton, fourthButton)))
    }
}

@Preview
@Composable
private fun ShoppingButtonsPreview() {
    // Same four layouts as the alternate preview, with a different set of labels and title.
    val firstButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARa")),
        {}
    )
    val secondButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARm")),
        {}
    )
    val thirdButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARi")),
        {}
    )
    val fourthButton = ConversationKeyMap(
        ButtonState(icon = ButtonIcon.Named(IconName.PREVIEW), label = StringDecoder.decode("PVCARZ")),
        {}
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = StringDecoder.decode("PVCARK")

        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton, fourthButton)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing__4x)))
        HomeShoppingButtons(model = ShoppingButtonsModel(title, listOf(firstButton, secondButton, thirdButton, fourthButton)))
    }
}
