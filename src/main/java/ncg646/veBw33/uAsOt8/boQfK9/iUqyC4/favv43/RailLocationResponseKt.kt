/*
 * Turns a list of rail location suggestions into typeahead sections: each suggestion becomes one
 * train-icon item under a single section headed by the suggested string resource.
 */
@file:JvmName("RailLocationResponseKt")

package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection
import unnamed.xg0

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val suggestedSection = TypeaheadSection(
        header = context.getString(R.string.general_header_suggested),
        suggestions = this.map { location ->
            val name = Html.fromHtml(location.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
            // The label is the name with its HTML interpreted and flattened to plain text, and a
            // null name gives an empty label. The whole suggestion is kept as the tracking tag.
            TypeaheadItem(
                label = name,
                iconId = R.drawable.icon__train,
                trackingTag = location
            )
        }
    )
    return xg0.l(suggestedSection)
}
