package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import android.content.Context
import android.text.Html

import com.dravavo.app.R

import unnamed.TypeaheadItem
import unnamed.TypeaheadSection

// Builds a single "suggested" section; suggestion names arrive as HTML and are shown as plain text.
fun List<RailLocationSuggestion>.toRailEGDSTypeaheadSections(context: Context): List<TypeaheadSection<RailLocationSuggestion>> {
    val sectionHeader = context.getString(R.string.general_header_suggested)
    // Order of suggestions is kept as received; an empty list still yields one section with no
    // items.
    val items = map { railLocationSuggestion ->
        val name = Html.fromHtml(railLocationSuggestion.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
        TypeaheadItem(name = name, iconResId = R.drawable.icon__train, data = railLocationSuggestion)
    }
    return listOf(TypeaheadSection(sectionHeader, items))
}
