/*
 * Turns rail location suggestions into one typeahead section titled with the suggested-header
 * string resource. Java callers reach the function through the class RailLocationResponseKt.
 */
@file:JvmName("RailLocationResponseKt")

package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

/**
 * An empty list still gives one section with no items. Each name has its HTML stripped to plain
 * text, and a null name gives an empty title.
 */
fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    return listOf(
        TypeaheadSection(
            name = context.getString(R.string.general_header_suggested),
            items = map { item ->
                TypeaheadItem(
                    title = Html.fromHtml(item.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
                    icon = R.drawable.icon__train,
                    data = item
                )
            }
        )
    )
}
