/*
 * Builds a scrollable bottom sheet of extra search filters from an ExpenseSearchDialogState: a
 * header row with a title, a clear button and a close icon, then a divider and one select control
 * per search criterion. ExtraFiltersBottomSheet lays out the header and hands the criteria to
 * renderCriteriaSelects. That function reads state.selectList and passes each user choice upward
 * through the state's select handler, keyed by the criterion's groupId. The state object carries
 * both the data and every callback, so the sheet keeps no state of its own beyond its scroll
 * position. A preview function feeds it three sample criteria with empty handlers.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiEGDSBasicSelect
import com.dravavo.apollographql.fragment.ApiExpenseSearchPanel
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Emits one BasicSelect for each criterion whose apiEGDSBasicSelect is non-null. Each Choice the
 * control reports is copied into a new ApiEGDSBasicOption, using its label, selected flag and
 * value, and passed to onSelect together with that select's groupId.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun renderCriteriaSelects(
    state: ExpenseSearchDialogState,
    onSelect: (id: String, ApiEGDSBasicOption) -> Unit
) {
    // Read once in composable scope, because the onSelectionChange lambda below is not composable
    // and cannot read composition locals; the same context is then passed to every
    // basicSelectState call.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(SpacingTokens.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.contentSpacing)
    ) {
        // key(index) ties each select's composition to its position in the list, so three criteria
        // get keys 0, 1 and 2. Remembered state therefore follows the position, not the criterion,
        // if the list is reordered. A skipped criterion still uses up its index.
        state.selectList.forEachIndexed { index, searchCriteria ->
            key(index) {
                // criteria without a select are skipped
                if (searchCriteria.apiEGDSBasicSelect != null) {
                    // When groupId is null the let block never runs, so that select still renders
                    // but its changes are silently dropped and onSelect is never called for it.
                    BasicSelect(
                        state = basicSelectState(
                            select = searchCriteria.apiEGDSBasicSelect,
                            context = context,
                            onSelectionChange = { newChoice: Choice -> // called with each change in selections
                                searchCriteria.apiEGDSBasicSelect.groupId?.let { groupId ->
                                    onSelect(
                                        groupId,
                                        ApiEGDSBasicOption(
                                            label = newChoice.label,
                                            selected = newChoice.selected,
                                            value = newChoice.value
                                        )
                                    )
                                }
                            }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out the header row, a divider and the criteria selects in one column. The caller's modifier
 * is applied first, and the width, scroll and test tag modifiers are chained after it.
 */
@Composable
fun ExtraFiltersBottomSheet(state: ExpenseSearchDialogState, modifier: Modifier = Modifier) {
    // rememberScrollState keeps the scroll offset across recompositions, so a selection that
    // changes the state does not jump the sheet back to the top. The test tag string is decoded at
    // runtime on every composition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag(StringDecoder.decode("PVC1J4"))
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = SpacingTokens.contentSpacing,
                    vertical = SpacingTokens.headerVerticalSpacing
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the heading all the width left over after the button and icon are
            // measured, which pushes those two to the end of the row.
            HeadingText(
                modifier = Modifier.weight(1f),
                state = HeadingTextState(text = state.title, isAccessibilityHeading = true),
                style = HeadingTextStyle.Title,
            )
            // The clear button calls state.onClearButton directly, so any resetting of selections
            // is left to whoever built the state.
            ActionButton(
                button = ButtonState(
                    type = ButtonType.Tertiary(ButtonSize.SMALL),
                    text = state.buttonTitle,
                ),
                onClick = state.onClearButton,
            )
            // The close icon has no button wrapper, so its only click target is the clickable
            // modifier that calls state.onCloseClickHandler.
            IconView(
                iconItem = IconItem(
                    source = R.drawable.icon__close,
                    size = IconSize.SMALL,
                    status = IconStatus.DEFAULT,
                ),
                modifier = Modifier.clickable { state.onCloseClickHandler() },
            )
        }
        SectionDivider()
        // state.onSelectHandler is passed as onSelect, so the handler receives the select's
        // groupId rather than the criterion's id as its first argument.
        renderCriteriaSelects(state, state.onSelectHandler)
    }
}

@Preview(showBackground = true, backgroundColor = -1L)
@SuppressLint("UnrememberedMutableState")
@Composable
fun ExtraFiltersPreview() {
    // Three sample criteria, each marked required with a null label and with every option
    // unselected. Each outer Option value is decoded from the same key as the criterion id, while
    // each inner option uses one decoded string for both its label and its value.
    val searchCriteria = listOf(
        ApiExpenseSearchPanel.SearchCriteria(
            id = StringDecoder.decode("PVC1J5"),
            apiEGDSBasicSelect = ApiEGDSBasicSelect(
                groupId = StringDecoder.decode("PVC1Jj"),
                required = true,
                label = null,
                helperText = StringDecoder.decode("PVC1J7"),
                options = listOf(
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        option = ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jo"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jo")
                        )
                    ),
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        option = ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jc"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jc")
                        )
                    ),
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        option = ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jt"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jt")
                        )
                    ),
                )
            )
        ),
        ApiExpenseSearchPanel.SearchCriteria(
            id = StringDecoder.decode("PVC1J5"),
            apiEGDSBasicSelect = ApiEGDSBasicSelect(
                groupId = StringDecoder.decode("PVC1JC"),
                required = true,
                label = null,
                helperText = StringDecoder.decode("PVC1Jh"),
                options = listOf(
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        option = ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jo"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jo")
                        ),
                    ),
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        option = ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jv"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jv")
                        ),
                    ),
                )
            )
        ),
        ApiExpenseSearchPanel.SearchCriteria(
            id = StringDecoder.decode("PVC1J5"),
            apiEGDSBasicSelect = ApiEGDSBasicSelect(
                groupId = StringDecoder.decode("PVC1gP"),
                required = true,
                label = null,
                helperText = StringDecoder.decode("PVC1gY"),
                options = listOf(
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1Jo"),
                            selected = false,
                            value = StringDecoder.decode("PVC1Jo")
                        ),
                    ),
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1gF"),
                            selected = false,
                            value = StringDecoder.decode("PVC1gF")
                        ),
                    ),
                    ApiEGDSBasicSelect.Option(
                        value = StringDecoder.decode("PVC1J5"),
                        ApiEGDSBasicOption(
                            label = StringDecoder.decode("PVC1gV"),
                            selected = false,
                            value = StringDecoder.decode("PVC1gV")
                        ),
                    ),
                )
            )
        )
    )

    // Every handler here is an empty lambda, so clicks and selections in the preview change
    // nothing. onSelectHandler is written with a nullable option parameter, while
    // renderCriteriaSelects always passes a non-null option.
    ExtraFiltersBottomSheet(
        ExpenseSearchDialogState(
            title = StringDecoder.decode("PVC1gA"),
            buttonTitle = StringDecoder.decode("PVC1gO"),
            selectList = searchCriteria,
            onCloseClickHandler = {},
            onSelectHandler = { criteriaId: String, newOption: ApiEGDSBasicOption? ->
            },
            onClearButton = {}
        )
    )
}
