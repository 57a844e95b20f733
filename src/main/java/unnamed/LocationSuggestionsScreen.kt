/*
 * toSuggestionItems flattens groups into rows. A group with no places is dropped whole; each other
 * group gives a heading row with a null value, then one row per place titled by its name. For
 * groups Airports [x, y], untitled [] and untitled [z], the rows are Airports, x, y, the
 * suggestions heading, z. The screen then shows these rows under any nearby places.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import com.dravavo.app.R
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.dravavo.app.locationsuggest.LocationSuggestionGroup

/** A row of a suggestion list: a heading (no value) or a suggested value. */
data class SuggestionItem<T>(val title: String, val value: T?)

/** Each group's heading (its title, else the suggestions' heading), then its places. */
fun List<LocationSuggestionGroup>.toSuggestionItems(context: Context): List<SuggestionItem<LocationSuggestion>> =
    filter { it.locations.isNotEmpty() }.flatMap { group ->
        listOf(SuggestionItem<LocationSuggestion>(group.title ?: context.getString(R.string.transit_suggestions_header), null)) +
            group.locations.map { SuggestionItem(it.name, it) }
    }

/**
 * The car screens' place picker on the app's suggestion list (SuggestionsList): the nearby places
 * first where asked for, then the suggestions, whose position (from 0) goes with a pick; clearing
 * the query asks for the first suggestions again.
 */
@Composable
fun LocationSuggestionsScreen(
    suggestions: List<SuggestionItem<LocationSuggestion>>,
    placeHolderText: String,
    shouldShowNearbySuggestion: Boolean,
    nearbySuggestion: LocationSuggestion?,
    customNearbySuggestion: LocationSuggestion?,
    onSuggestionClick: (LocationSuggestion?, Int) -> Unit,
    onNearbySuggestionClick: (LocationSuggestion) -> Unit,
    onTyping: (String) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Nearby places appear only when the flag is set, with null ones left out.
    val nearby = if (shouldShowNearbySuggestion) listOfNotNull(nearbySuggestion, customNearbySuggestion) else emptyList()
    // The index given to onSuggestionClick counts places only and skips headings: for rows
    // heading, x, y, picking y gives 1.
    val places = suggestions.mapNotNull { it.value }
    // A place found in nearby goes to onNearbySuggestionClick, even when the same place is also
    // among the suggestions.
    val pick = { suggestion: LocationSuggestion ->
        if (suggestion in nearby) onNearbySuggestionClick(suggestion) else onSuggestionClick(suggestion, places.indexOf(suggestion))
    }
    SuggestionsList(
        list = nearby + suggestions.map { it.value ?: it.title },
        hint = placeHolderText,
        focusRequested = true,
        isLoading = false,
        isError = false,
        onSuggestionPicked = { suggestion, _ -> pick(suggestion) },
        onSuggestionClicked = pick,
        onQueryChanged = onTyping,
        onCurrentLocationClicked = onCurrentLocationClick,
        onBackClicked = onCloseClick,
        onClearClicked = onRetryClick,
    )
}
