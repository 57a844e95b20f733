@file:JvmName("RailLocationResponseKt")

package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import android.content.Context
import android.text.Html
import com.dravavo.app.R
import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

/**
 * Always returns exactly one section, even for an empty list, so the header shows with no items.
 */
public fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val header = context.getString(R.string.general_header_suggested)
    val items = map {
        // Names may hold HTML markup, which is stripped to plain text for the label; a null name
        // gives an empty label.
        TypeaheadItem(
            label = Html.fromHtml(it.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString(),
            drawableResId = R.drawable.icon__train,
            tag = it,
        )
    }

    return listOf(
        TypeaheadSection(
            headerLabel = header,
            items = items,
        ),
    )
}
