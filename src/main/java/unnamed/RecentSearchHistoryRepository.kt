package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A singleton repository that stores and manages the recent search history for the application.
 *
 * This class uses a [MutableStateFlow] to hold the list of recent searches and exposes it as a
 * [StateFlow] that can be observed for changes. It provides methods to add and remove individual
 * search queries.
 */
internal class RecentSearchHistoryRepository private constructor() {
    private val recentSearches: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    /**
     * A [StateFlow] that emits the current list of recent search queries.
     * UI components can collect this flow to automatically display and react to changes
     * in the search history.
     */
    internal val searches: StateFlow<List<String>> = recentSearches.asStateFlow()

    /**
     * Adds a new search query to the collection.
     *
     * The query is appended to the end of the current list.
     *
     * @param query The search query to add.
     * @return [Unit] if the query was added, or null if it was blank.
     */
    fun addSearch(query: String): Unit? {
        // Empty or whitespace-only queries are rejected with null, so callers can tell that
        // nothing was added.
        if (query.isBlank()) return null
        // Builds a new list rather than mutating the old one, so the StateFlow emits. Duplicates
        // are kept, and the newest entry is last.
        recentSearches.value += query
        return Unit
    }

    /**
     * Removes a search query from the collection based on its index.
     * If the provided index is out of bounds, the operation is ignored to prevent a crash
     * and the list remains unchanged.
     *
     * @param index The zero-based index of the search query to remove.
     */
    fun removeSearch(index: Int) {
        // The copy is needed because StateFlow only emits when a list that is not equal to the
        // current one is assigned.
        val result = recentSearches.value.toMutableList()
        // A negative or too-large index leaves the list unchanged and emits nothing.
        if (index >= 0 && index < result.size) {
            result.removeAt(index)
            recentSearches.value = result
        }
    }

    /**
     * There is a single shared instance, created through the holder with a Unit argument.
     */
    companion object : SingletonHolder<RecentSearchHistoryRepository, Unit>(
        creator = { RecentSearchHistoryRepository() },
    )
}
