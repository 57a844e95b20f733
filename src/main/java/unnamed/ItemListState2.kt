/*
 * Holds one list model as both the list UI state and the list content state.
 */
package unnamed

data class ItemListState2(val items: ListModel) : ListUiState, ListContentState
