/*
 * Builds a location search dropdown: turns sectioned suggestions, status flags and callbacks into
 * a SearchFieldState and passes it with the remembered visibility states to
 * RenderTypeaheadDropdown. Flattening the sections supplies both a selected item's overall index
 * and whether any Google location is listed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.dravavo.app.R
import com.dravavo.app.locationsuggest.LocationSuggestion
import design.theme.color.provider.AssistMeSessionProvider
import kotlinx.coroutines.flow.StateFlow
import runtime.strings.StringDecoder

/**
 * The default expanded state is remembered here, so the dropdown's open flag persists across
 * recompositions unless the caller supplies its own.
 */
@Composable
fun <T> locationTypeahead(
    list: SnapshotStateList<TitledItems<T>>,
    query: String = StringDecoder.decode("PVCBMR"),
    enabled: Boolean = false,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    errorFlag: StateFlow<Boolean>,
    noResultsFlag: StateFlow<Boolean>,
    onItemSelected: (T, Int) -> Unit,
    onItemClicked: (T) -> Unit = {},
    onQueryChanged: (String) -> Unit,
    onDismiss: () -> Unit = {},
    onClear: () -> Unit,
    onCurrentLocation: () -> Unit,
    emptyStateData: EmptyStateData? = null
) {
    // Google locations go to onItemClicked; other items are reported with their index over all sections.
    val itemBehavior = ItemBehavior.Clickable { item: ListItem<T> ->
        val data = item.data
        if (data != null) {
            if (data is LocationSuggestion && data.isGoogleLocation()) {
                onItemClicked(data)
            } else {
                // Counts across all sections: with sections of 2 and 3 items, the second item of
                // the second section gets index 3; an item not found gives -1.
                val indexOfItem =
                    list.flatMap { it.items }.indexOf(item)
                onItemSelected(data, indexOfItem)
            }
        }
    }

    val googleLocationFound = remember { mutableStateOf(false) }
    // Reassigned on every recomposition so the flag tracks the current list.
    googleLocationFound.value =
        list.flatMap { it.items }.any { (it.data as? LocationSuggestion)?.isGoogleLocation() == true }

    val backgroundColor =
        AssistMeSessionProvider.from(LocalContext.current).palette().colorOf(ColorToken.BACKGROUND)

    val context = LocalContext.current
    // An error outranks no results, and with neither flag set no empty state is shown.
    val emptyStateAttributes = when {
        // The heading tells a missing network apart from a service failure, checked when this
        // recomposes.
        errorFlag.collectAsState().value -> EmptyStateData(
            uiGraphicAttributes = UiGraphicModel(
                IllustrationType.ICON,
                R.drawable.icon__error
            ),
            heading = context.getString(
                if (context.isNetworkAvailable()) R.string.general_service_error
                else R.string.general_msg_networkNotAvailable
            )
        )

        // A caller's emptyStateData replaces the default search graphic only for no results.
        noResultsFlag.collectAsState().value -> emptyStateData ?: EmptyStateData(
            uiGraphicAttributes = UiGraphicModel(
                IllustrationType.ICON,
                R.drawable.icon__search
            ),
            heading = context.getString(R.string.no_results),
        )

        else -> null
    }

    val isVisible = remember { mutableStateOf(true) }
    // Seeded once from enabled; later changes to that argument do not reach enabledState.
    val enabledState = remember { mutableStateOf(enabled) }

    val searchFieldState = SearchFieldState(
        StringDecoder.decode("PVCBMe"),
        backgroundColor,
        3,
        itemBehavior,
        emptyStateAttributes,
        onQueryChanged = { onQueryChanged(it) },
        query = query,
        onDismissClicked = onDismiss,
        onClearClicked = onClear,
        onCurrentLocationClicked = onCurrentLocation
    )

    RenderTypeaheadDropdown(
        isVisible,
        enabledState,
        expanded,
        googleLocationFound,
        list,
        searchFieldState,
        null
    )
}
