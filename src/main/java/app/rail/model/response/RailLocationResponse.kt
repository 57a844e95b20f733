/*
 * Holds a rail location typeahead response and turns its suggestions into typeahead sections for
 * the search field.
 */
package app.rail.model.response

import android.content.Context
import android.text.Html
import com.dravavo.app.R
import com.travel.app.model.ApiModel
import unnamed.ListItem
import unnamed.TypeaheadSection

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : ApiModel

/**
 * Always returns exactly one section under the suggested header, and an empty list gives a section
 * with no items. HTML in each name is rendered to plain text, a null name becomes empty, and each
 * item carries its suggestion as data so a tap can return it.
 */
fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val topTrainStations = TypeaheadSection(
        context.getString(R.string.general_header_suggested),
        this.map { suggestion ->
            ListItem(
                text = Html.fromHtml(suggestion.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
                icon = R.drawable.icon__train,
                data = suggestion
            )
        }
    )
    return listOf(topTrainStations)
}
