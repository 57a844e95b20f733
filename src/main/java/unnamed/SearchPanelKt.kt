/*
 * Builds a Material 3 search panel for chat messages: a search bar whose expanded body shows
 * either recent queries, matching messages or a centred status message. SearchPanel keeps only the
 * expanded flag and a shared FocusRequester. The query text itself belongs to the caller, since
 * every edit, every clear and every tap on a recent entry goes out through the collapse callback
 * and comes back as the query parameter. SearchContent picks one of four states from the query and
 * the two lists, and the previews at the top render each of those four states with the panel
 * already expanded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.salesforce.android.smi.ui.R
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Preview of a SearchPanel with recent searches.
 */
@PreviewLightDark
@Preview
@Composable
fun PreviewSearchPanel() {
    // Builds three preview labels, each the string from xDj3n4.tt2kM4 followed by the index 0, 1
    // or 2. With a blank query this sends SearchContent to the recent-searches list.
    val recentlySearched = List(3) { xDj3n4.tt2kM4("PVCIBx") + it }
    ChatTheme {
        SearchPanel(
            recentlySearched = recentlySearched,
            query = "",
            results = emptyList(),
            collapse = {},
            onEntrySelected = {},
            onResultClick = {},
            initialExpanded = true,
        ) {}
    }
}

/**
 * Preview of a SearchPanel with active results.
 */
@PreviewLightDark
@Preview
@Composable
fun PreviewConversationEntries() {
    // Preview entries are wrapped as messages to stand in for search results.
    val results = PreviewTestData.entries.map { ChatEntry.Message(it) }
    ChatTheme {
        // A non-blank query with a non-empty results list selects the EntryList branch of
        // SearchContent.
        SearchPanel(
            recentlySearched = emptyList(),
            query = "TEST",
            results = results,
            collapse = {},
            onEntrySelected = {},
            onResultClick = {},
            initialExpanded = true,
        ) {}
    }
}

/**
 * Preview of a SearchPanel without recent searches.
 */
@PreviewLightDark
@Preview
@Composable
fun PreviewEmptyResults() {
    ChatTheme {
        // A blank query with no recent searches selects the no-recent-searches status label.
        SearchPanel(
            recentlySearched = emptyList(),
            query = "",
            results = emptyList(),
            collapse = {},
            onEntrySelected = {},
            onResultClick = {},
            initialExpanded = true,
        ) {}
    }
}

/**
 * Preview of a SearchPanel without results.
 */
@PreviewLightDark
@Preview(showBackground = true)
@Composable
fun PreviewNoResults() {
    ChatTheme {
        // A non-blank query with an empty results list selects the no-results status label.
        SearchPanel(
            recentlySearched = emptyList(),
            query = "TEST",
            results = emptyList(),
            collapse = {},
            onEntrySelected = {},
            onResultClick = {},
            initialExpanded = true,
        ) {}
    }
}

/**
 * A search panel that can be displayed over a view and the search results are navigable.
 *
 * @param modifier [Modifier] override the layout.
 * @param recentlySearched The list of recent queries represented as a [List] of [String].
 * @param query The current search query represented as a [String].
 * @param results The list of search results.
 * @param collapse Callback invoked when the search query changes.
 * @param onEntrySelected Callback invoked with the index of a recent query.
 * @param onResultClick Callback invoked when a search result is clicked.
 * @param initialExpanded Initial expanded state of the search panel.
 * @param emptyResults Content displayed below the search bar while it is collapsed.
 */
@Composable
fun SearchPanel(
    modifier: Modifier = Modifier,
    recentlySearched: List<String>,
    query: String,
    results: List<ChatEntry.Message>,
    collapse: (String) -> Unit,
    onEntrySelected: (Int) -> Unit,
    onResultClick: (ChatEntry.Message) -> Unit,
    initialExpanded: Boolean = false,
    emptyResults: @Composable () -> Unit,
) {
    // Text and placeholder colours are forced to full opacity, so any alpha in the palette is
    // dropped for typed text, icons, cursor and placeholder.
    val containerColor = MaterialTheme.chatColors.main.palette.container
    val textColor = MaterialTheme.chatColors.main.palette.text.copy(alpha = 1.0F)
    val placeholderColor = MaterialTheme.chatColors.main.palette.placeholder.copy(alpha = 1.0F)

    // Keeping track of the expanded state of the Search panel.
    var expanded by remember { mutableStateOf(initialExpanded) }

    // Keep track of the focus to this element.
    val focusRequester = remember { FocusRequester() }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.medium)) {
        // expanded is remembered without a key, so initialExpanded only seeds it on the first
        // composition. After that, only this lambda changes it, and it is shared by the bar and
        // the input field so both toggle the same state.
        val onExpandedChange: (Boolean) -> Unit = { expanded = it }
        val colors = SearchBarDefaults.colors(containerColor = containerColor)
        // Cursor, typed text and both icons all use textColor in the focused and unfocused states;
        // only the placeholder gets its own colour.
        val inputFieldColors = SearchBarDefaults.inputFieldColors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            cursorColor = textColor,
            focusedLeadingIconColor = textColor,
            unfocusedLeadingIconColor = textColor,
            focusedTrailingIconColor = textColor,
            unfocusedTrailingIconColor = textColor,
            focusedPlaceholderColor = placeholderColor,
            unfocusedPlaceholderColor = placeholderColor,
        )

        // The field shows the query parameter, not local text, so typing changes nothing on screen
        // unless the caller passes the new value back in. Horizontal padding switches between
        // Dimens.Spacing.medium when collapsed and Dimens.searchBarExpandedPadding when expanded.
        SearchBar(
            inputField = {
                SearchField(
                    query = query,
                    textChanged = collapse,
                    expanded = expanded,
                    onExpandedChange = onExpandedChange,
                    colors = inputFieldColors,
                    focusRequester = focusRequester,
                )
            },
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (!expanded) Dimens.Spacing.medium else Dimens.searchBarExpandedPadding),
            shape = SearchBarDefaults.inputFieldShape,
            colors = colors,
            tonalElevation = SearchBarDefaults.TonalElevation,
            shadowElevation = SearchBarDefaults.ShadowElevation,
            windowInsets = SearchBarDefaults.windowInsets,
        ) {
            // The expanded body gets the same focusRequester as the input field, so picking a
            // recent entry can move focus back to the field.
            SearchContent(
                query = query,
                recentlySearched = recentlySearched,
                collapse = collapse,
                onEntrySelected = onEntrySelected,
                results = results,
                onResultClick = onResultClick,
                focusRequester = focusRequester,
            )
        }

        // emptyResults is composed only while the bar is collapsed, filling the rest of the column
        // with the main background; once expanded it leaves the composition.
        if (!expanded) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.chatColors.main.background)
                    .padding(horizontal = Dimens.Spacing.medium)
            ) {
                emptyResults()
            }
        }
    }
}

@Composable
private fun ColumnScope.SearchContent(
    query: String,
    recentlySearched: List<String>,
    collapse: (String) -> Unit,
    onEntrySelected: (Int) -> Unit,
    results: List<ChatEntry.Message>,
    onResultClick: (ChatEntry.Message) -> Unit,
    focusRequester: FocusRequester,
) {
    // The Box fills the search body and paints the background, so a StatusLabel can centre itself
    // in the whole area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.chatColors.main.background)
    ) {
        // isBlank is true for whitespace-only text, so a query of "  " still shows the recent
        // searches or the no-recent label rather than the results.
        if (query.isBlank()) {
            if (recentlySearched.isEmpty()) StatusLabel(R.string.smi_search_no_recent_title, R.string.smi_search_no_recent_message)
            else SearchEntries(
                recentlySearched = recentlySearched,
                collapse = collapse,
                onEntrySelected = onEntrySelected,
                focusRequester = focusRequester
            )
        } else {
            // This branch is reached only for a query with visible characters. An empty results
            // list then shows the no-results label instead of an empty list.
            if (results.isEmpty()) StatusLabel(R.string.smi_search_no_results_title, R.string.smi_search_no_results_message)
            else EntryList(
                results = results,
                onResultClick = onResultClick
            )
        }
    }
}

@Composable
private fun SearchField(
    query: String,
    textChanged: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    colors: TextFieldColors,
    focusRequester: FocusRequester,
) {
    // onSearch does nothing, so the keyboard's search action triggers no lookup; results depend
    // only on the caller reacting to onQueryChange. The modifier attaches the shared
    // focusRequester so SearchEntries can move focus here.
    SearchBarDefaults.InputField(
        query = query,
        onQueryChange = textChanged,
        onSearch = {},
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = Modifier.focusRequester(focusRequester).focusable(),
        enabled = true,
        placeholder = { Text(text = stringResource(R.string.smi_search_placeholder)) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        // The clear button is only offered while the search bar is expanded.
        trailingIcon = if (expanded) {
            {
                // The tap first reports ClearSearchEvent through UiEvents, then passes the string
                // from xDj3n4.tt2kM4 to textChanged. It does not touch expanded, so the panel
                // stays open.
                IconButton(onClick = {
                    UiEvents.report(ClearSearchEvent)
                    textChanged(xDj3n4.tt2kM4("PVCk04"))
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        } else null,
        colors = colors,
    )
}

@Composable
internal fun EntryList(
    results: List<ChatEntry.Message>,
    onResultClick: (ChatEntry.Message) -> Unit,
) {
    // The description is resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics block below.
    val description = stringResource(R.string.smi_search_results_description)
    LazyColumn(
        modifier = Modifier
            .padding(Dimens.Spacing.medium)
            .semantics {
                // The list is marked as one traversal group with an assertive live region, so
                // screen readers move through it as a unit and announce its changes at once under
                // the given description.
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Assertive
                contentDescription = description
            },
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.large),
    ) {
        // No key is passed, so items are identified by position; when results change, item state
        // follows the index, not the message.
        items(results) { result -> MessageItem(entry = result, onResultClick = onResultClick) }
    }
}

@Composable
private fun MessageItem(entry: ChatEntry.Message, onResultClick: (ChatEntry.Message) -> Unit) {
    // An entry whose searchText() returns null composes nothing, so it cannot be seen or clicked.
    entry.searchText()?.also { text ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { role = Role.Button }
                .clickable { onResultClick(entry) },
            horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is built from the sender's name and role type, using the palette's avatar
            // colours.
            ParticipantAvatar(
                entry.senderName(),
                entry.sender.roleType,
                backgroundColor = MaterialTheme.chatColors.main.palette.avatarBackground,
                contentColor = MaterialTheme.chatColors.main.palette.avatarContent,
            )
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.extraSmall)) {
                // Providing LocalTextStyle lets both the renderer's output and the fallback Text
                // pick up bodyMedium in the message text colour without passing a style.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.chatColors.main.palette.messageText
                    )
                ) {
                    // The current renderer gets the text together with a fallback that draws it as
                    // plain Text; the renderer decides which is shown.
                    LocalMessageRenderer.current.Render(text) {
                        Text(text = text)
                    }
                }
                // The timestamp is given the sender name as well as the entry's time.
                MessageTimestamp(
                    entry.senderName(),
                    entry.timestamp,
                    color = MaterialTheme.chatColors.main.palette.timestamp,
                )
            }
        }
    }
}

/**
 * title and content are string resource ids, resolved with stringResource when drawn.
 */
@Composable
private fun StatusLabel(
    title: Int,
    content: Int,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Spacing.extraLarge, vertical = Dimens.Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon's tint comes from iconTint, given the palette icon colour and the same
            // noResults painter.
            Icon(
                painter = MaterialTheme.chatIcons.noResults,
                contentDescription = null,
                tint = iconTint(MaterialTheme.chatColors.main.palette.icon, MaterialTheme.chatIcons.noResults),
            )
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.chatColors.main.palette.title,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(content),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.chatColors.main.palette.subtitle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
internal fun SearchEntries(
    recentlySearched: List<String>,
    collapse: (String) -> Unit,
    onEntrySelected: (Int) -> Unit,
    focusRequester: FocusRequester,
) {
    LazyColumn(
        modifier = Modifier.padding(Dimens.Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.extraSmall),
    ) {
        // The divider is a separate item, so the index in the items block below still counts from
        // 0 within recentlySearched and is not shifted by it.
        item { HorizontalDivider() }
        items(recentlySearched.size) { index ->
            val item = recentlySearched[index]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Order matters here: the recent text first becomes the new query through
                        // collapse, then its list index goes to onEntrySelected, then focus
                        // returns to the field. For example, tapping the second entry "foo" calls
                        // collapse("foo") and then onEntrySelected(1). Once the caller passes the
                        // non-blank query back, SearchContent switches to the results branch.
                        collapse(item)
                        onEntrySelected(index)
                        focusRequester.requestFocus()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = item)
            }
        }
    }
}
