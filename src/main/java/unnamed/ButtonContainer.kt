/*
 * Renders a vertical stack of callout cards, followed by an optional title and a wrapping row of
 * equally weighted buttons, but only when there are buttons. The model supplies the callouts,
 * title, buttons, row limit and a click callback, which receives the tapped button's index. The
 * preview shows three setups: one callout with two buttons, three buttons capped at two per row,
 * and three buttons capped at three per row.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import strings.crypto.StringDecoder

@Composable
public fun ButtonContainer(
    modifier: Modifier = Modifier,
    model: ButtonContainerModel,
) {
    // The spacing__4x dimension resource sets the gap between every child: each callout card, the
    // title and the button row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing__4x)),
    ) {
        // Callouts are drawn even when the button list is empty, so a model with callouts and no
        // buttons still shows cards.
        model.callouts.forEach { callout ->
            CalloutCard(model = callout)
        }

        // The title depends on this check, so a non-null title is hidden whenever the button list
        // is empty.
        if (model.buttons.isNotEmpty()) {
            model.title?.let {
                TextComposable(
                    model = TextModel(text = it, tone = TextTone.Primary),
                    style = HeadingStyle.Title,
                )
            }

            // Without a row limit all buttons share a row as long as they fit.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DimensionTokens.horizontalSpacing),
                verticalArrangement = Arrangement.spacedBy(DimensionTokens.verticalSpacing),
                maxItemsInEachRow = model.maxItemsPerRow ?: Int.MAX_VALUE,
            ) {
                // The index passed to onItemClick is the button's position in model.buttons, not
                // its place in a row. With weight(1f), the buttons in a row split that row's width
                // equally. For example, with maxItemsPerRow = 2 and three buttons, the first two
                // each take half of the first row, and the third fills the second row alone.
                model.buttons.forEachIndexed { index, button ->
                    ButtonRoot(
                        button = button,
                        onClick = { model.onItemClick(index) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Stacks the three example containers so that the different row limits can be compared side by
 * side.
 */
@Preview
@Composable
fun ButtonContainerPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.previewSpacing),
    ) {
        // This call omits maxItemsPerRow, so the model's default applies. If that default is null,
        // the row limit becomes Int.MAX_VALUE.
        ButtonContainer(
            model =
                ButtonContainerModel(
                    callouts = listOf(
                        CalloutModel(
                            title = StringDecoder.decode("PVCPqT"),
                            style = StatusTheme.Info,
                        ),
                    ),
                    buttons = listOf(
                        ButtonState(
                            style = ButtonStyle.Primary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__add),
                            text = StringDecoder.decode("PVCPqR"),
                        ),
                        ButtonState(
                            style = ButtonStyle.Secondary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__more_horiz),
                            text = StringDecoder.decode("PVCPq8"),
                        ),
                    ),
                    onItemClick = {},
                ),
        )
        // Three buttons with a limit of two per row wrap into rows of two and one.
        ButtonContainer(
            model =
                ButtonContainerModel(
                    callouts = emptyList(),
                    buttons = listOf(
                        ButtonState(
                            style = ButtonStyle.Primary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__add),
                            text = StringDecoder.decode("PVCPqe"),
                        ),
                        ButtonState(
                            style = ButtonStyle.Secondary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__share),
                            text = StringDecoder.decode("PVCPqn"),
                        ),
                        ButtonState(
                            style = ButtonStyle.Secondary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__people),
                            text = StringDecoder.decode("PVCPqS"),
                        ),
                    ),
                    maxItemsPerRow = 2,
                    onItemClick = {},
                ),
        )
        // A limit of three allows all three buttons on one row when they fit; otherwise FlowRow
        // still wraps them.
        ButtonContainer(
            model =
                ButtonContainerModel(
                    callouts = emptyList(),
                    buttons = listOf(
                        ButtonState(
                            style = ButtonStyle.Primary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__add),
                            text = StringDecoder.decode("PVCPqE"),
                        ),
                        ButtonState(
                            style = ButtonStyle.Secondary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__receipt),
                            text = StringDecoder.decode("PVCPqd"),
                        ),
                        ButtonState(
                            style = ButtonStyle.Secondary(ButtonSize.Medium),
                            icon = ButtonIcon.Resource(drawable = R.drawable.icon__more_horiz),
                            text = StringDecoder.decode("PVCPq2"),
                        ),
                    ),
                    maxItemsPerRow = 3,
                    onItemClick = {},
                ),
        )
    }
}
