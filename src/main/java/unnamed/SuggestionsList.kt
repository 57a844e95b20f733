/*
 * Keeps only the typed text and the focus requester itself: the rows and the loading and error
 * flags come from the caller, and every action goes back out through a callback. The layout is a
 * bar of back, field and clear, then a current-location button, any status texts, and the rows.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import com.dravavo.app.locationsuggest.LocationSuggestion

/**
 * A search field over the suggested places: typing asks for new suggestions, clearing asks for
 * the first ones. A suggestion that carries its coordinates is picked at once; one without them is
 * looked up first (onSuggestionClicked). Text rows are headers.
 */
@Composable
fun SuggestionsList(
    list: List<Any>,
    hint: String,
    focusRequested: Boolean,
    isLoading: Boolean,
    isError: Boolean,
    onSuggestionPicked: (LocationSuggestion, Int) -> Unit,
    onSuggestionClicked: (LocationSuggestion) -> Unit,
    onQueryChanged: (String) -> Unit,
    onCurrentLocationClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onClearClicked: () -> Unit,
) {
    // Local, and remembered only across recompositions, not configuration changes; the caller
    // never sets it, so the field's text is owned here.
    var query by remember { mutableStateOf("") }
    // Remembered so that the field and the focus effect below use the same requester.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = onBackClicked) { Text(stringResource(R.string.general_action_back)) }
            // Every change, each typed character included, goes to onQueryChanged right away;
            // nothing here waits or drops repeats.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    onQueryChanged(it)
                },
                placeholder = { Text(hint) },
                singleLine = true,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
            )
            // Clearing sets the text directly, so onQueryChanged is not called with empty text;
            // only onClearClicked tells the caller.
            TextButton(onClick = {
                query = ""
                onClearClicked()
            }) { Text(stringResource(R.string.general_action_clear)) }
        }
        TextButton(onClick = onCurrentLocationClicked) { Text(stringResource(R.string.current_location)) }
        // Loading and error are separate flags, so both texts can show at once, above whatever
        // rows are still in the list.
        if (isLoading) {
            Text(stringResource(R.string.estimate_loading), modifier = Modifier.padding(8.dp))
        }
        if (isError) {
            Text(stringResource(R.string.general_service_error), modifier = Modifier.padding(8.dp))
        }
        // At most ten suggestions: a plain scrolling column holds them all.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // The index counts header rows too: in [header, A, B], tapping B passes 2.
            list.forEachIndexed { index, item ->
                when (item) {
                    is LocationSuggestion -> Text(
                        item.name,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // Both coordinates are needed; with either one null, the suggestion
                            // goes to onSuggestionClicked instead.
                            if (item.latitude != null && item.longitude != null) onSuggestionPicked(item, index)
                            else onSuggestionClicked(item)
                        }.padding(12.dp),
                    )
                    else -> Text(item.toString(), style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
    if (focusRequested) {
        // The effect runs once each time focusRequested turns true; runCatching drops the
        // IllegalStateException that requestFocus throws when the requester is not yet attached.
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    }
}
