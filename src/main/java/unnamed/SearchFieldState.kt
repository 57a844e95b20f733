/*
 * Bundles a search field's setup: the initial query, a debounce of 500 by default, a minimum query
 * length of 1, the item style, and an optional empty state. It also holds handlers for query
 * changes, the current-location button, dismiss and clear.
 */
package unnamed

import guard.crypto.StringDecoder

data class SearchFieldState<T>(
    val initialQuery: String = StringDecoder.decode("PVCAX3"),
    val debounceTime: Long = 500L,
    val minCharNumber: Int = 1,
    val style: TypeaheadItemType<T>,
    val emptyStateAttributes: EmptyStateData? = null,
    val skeletonEnabled: Boolean = true,
    val onQueryChanged: (String) -> Unit,
    val placeholder: String = StringDecoder.decode("PVCAX3"),
    val onCurrentLocationClicked: () -> Unit = {},
    val onDismissClicked: () -> Unit,
    val onClearClicked: () -> Unit
)
