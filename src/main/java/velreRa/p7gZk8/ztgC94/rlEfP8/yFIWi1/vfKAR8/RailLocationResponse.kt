/*
 * Turns rail location suggestions into typeahead sections under a localized header. The result
 * always has exactly one section, even for an empty list.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val header = context.getString(R.string.general_header_suggested)
    val potentialSuggestions = this.map {
        // A null name shows as empty text. Running fromHtml and then toString removes tags and
        // decodes entities, so "A &amp; B" displays as "A & B".
        TypeaheadItem(
            htmlString = Html.fromHtml(it.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
            iconRes = R.drawable.icon__train,
            trackingStringValue = it
        )
    }

    return listOf(
        TypeaheadSection(
            header = header,
            items = potentialSuggestions
        )
    )
}
