/*
 * Turns location suggestions into a typeahead list for display: each suggestion's name, with HTML
 * markup stripped to plain text, becomes an item with a train icon and carries the suggestion as
 * its data.
 */
@file:JvmName("RailLocationResponseKt")

package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import android.content.Context
import android.text.Html
import com.dravavo.app.R
import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    // A null name yields an empty label through orEmpty.
    val results = map {
        TypeaheadItem(
            Html.fromHtml(it.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
            R.drawable.icon__train,
            itemData = it
        )
    }
    // Returns one section, titled by the suggested header, even when the list is empty.
    return listOf(
        TypeaheadSection(
            title = context.getString(R.string.general_header_suggested),
            results = results
        )
    )
}
