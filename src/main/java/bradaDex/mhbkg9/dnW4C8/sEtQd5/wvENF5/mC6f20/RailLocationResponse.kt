/*
 * Pairs a search query with its location suggestions, and turns a suggestion list into one titled
 * typeahead section for display.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

import com.travel.app.model.ApiModel

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : ApiModel

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val sectionTitle = context.getString(R.string.general_header_suggested)
    val suggestions = map {
        TypeaheadItem(
            displayText = Html.fromHtml(it.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
            icon = R.drawable.icon__train,
            extraData = it
        )
    }
    return listOf(TypeaheadSection(sectionTitle, suggestions))
}
