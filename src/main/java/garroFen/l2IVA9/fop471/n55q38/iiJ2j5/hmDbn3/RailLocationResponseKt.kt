/*
 * Wraps rail location suggestions, in their input order, as typeahead items with a train icon, all
 * in a single section under the suggested header.
 */
@file:JvmName("RailLocationResponseKt")

package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val suggestedHeader = context.getString(R.string.general_header_suggested)

    // Each name is parsed as HTML and flattened to plain text, and a null name becomes empty text.
    val results = map { suggestion ->
        TypeaheadItem(
            text = Html.fromHtml(suggestion.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
            icon = R.drawable.icon__train,
            payload = suggestion
        )
    }

    // An empty input still yields one section, which has no items.
    return listOf(TypeaheadSection(suggestedHeader, results))
}
