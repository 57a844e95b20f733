/*
 * Wraps one SuggestionsViewModel that it creates and owns, and reshapes that model's results into
 * suggestion groups.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.dravavo.app.locationsuggest.LocationSuggestionGroup

/**
 * The car screens' location suggestions: the places that the location suggestion service offers
 * for what is typed (SuggestionsViewModel), as one group.
 */
class LocationSuggestionsViewModel : ViewModel(), DefaultLifecycleObserver {
    private val search = SuggestionsViewModel()

    /**
     * Each result list becomes a single untitled group. toSuggestionItems gives that group the
     * default heading, or drops it when the list is empty.
     */
    val suggestionGroups: LiveData<List<LocationSuggestionGroup>> =
        search.suggestionResults.map { listOf(LocationSuggestionGroup(null, it)) }

    /** A place near the user offered above the suggestions; the service offers none. */
    val nearbySuggestion: LocationSuggestion? = null

    val customNearbySuggestion: LocationSuggestion? = null

    /** The first suggestions (initial), or those for the query; the service answers pick-up and drop-off alike. */
    fun fetchSuggestions(initial: Boolean = false, query: String = "", isPickup: Boolean, withCurrentLocation: Boolean) =
        search.search(initial, query)

    /**
     * Forwarding ends the inner search's work along with the observed lifecycle; it runs only if
     * this is added as that lifecycle's observer.
     */
    override fun onDestroy(owner: LifecycleOwner) = search.onDestroy(owner)
}
