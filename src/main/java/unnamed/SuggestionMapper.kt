/*
 * Builds the mixed row list that SuggestionsList draws, with a string for the header.
 */
package unnamed

import android.content.Context
import com.dravavo.app.R
import com.dravavo.app.locationsuggest.LocationSuggestion

/** The rows of a suggestion list: a header, then the suggestions; nothing for no suggestions. */
object SuggestionMapper {
    /**
     * For example, two suggestions give [header, first, second]; none give an empty list with no
     * header.
     */
    fun map(suggestions: List<LocationSuggestion>, context: Context): List<Any> =
        if (suggestions.isEmpty()) emptyList() else listOf<Any>(context.getString(R.string.transit_suggestions_header)) + suggestions
}
