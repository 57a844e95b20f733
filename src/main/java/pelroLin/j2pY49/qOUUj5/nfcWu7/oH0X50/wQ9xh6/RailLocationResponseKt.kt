/*
 * Builds one typeahead section from location suggestions, with each HTML name turned into plain
 * text and shown with a train icon.
 */
@file:JvmName("RailLocationResponseKt")

package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val header = context.getString(R.string.general_header_suggested)

    val items = this.map { suggestion ->
        val spannedText = Html.fromHtml(suggestion.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        val regularString = spannedText.toString()
        TypeaheadItem(regularString, R.drawable.icon__train, suggestion = suggestion)
    }

    // An empty list still yields one section, holding only the header.
    return listOf(TypeaheadSection(header = header, items = items))
}
