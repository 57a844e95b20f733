/*
 * Collects debounced queries and passes each one to the search field's onQueryChanged, but only
 * once it reaches minCharNumber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TypeaheadQueryCollector<T> : FlowCollector<String> {
    private val searchField: SearchFieldState<T>

    constructor(searchField: SearchFieldState<T>) {
        this.searchField = searchField
    }

    suspend fun collectQuery(query: String) {
        // With minCharNumber 3, "ab" is dropped silently and "abc" is forwarded.
        if (query.length >= searchField.minCharNumber) {
            searchField.onQueryChanged(query)
        }
    }

    override suspend fun emit(value: String) {
        collectQuery(query = value)
    }
}
