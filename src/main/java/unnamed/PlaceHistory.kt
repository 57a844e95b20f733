/*
 * Keeps a newest-first list for each Kind as a JSON array string in a private preferences file,
 * stored under the kind's name.
 */
package unnamed

import android.content.Context
import com.dravavo.app.entity.Place
import com.fasterxml.jackson.databind.ObjectMapper

/** The places searched lately, newest first, the last few of each kind, kept in the app's preferences. */
class PlaceHistory(context: Context) {
    enum class Kind { PICK_UP, DROP_OFF }

    private val prefs = context.getSharedPreferences("place_history", Context.MODE_PRIVATE)
    private val mapper = ObjectMapper()

    fun add(place: Place, kind: Kind) {
        val newest = mapper.writeValueAsString(place)
        // Each stored entry is turned back into its JSON text; with nothing stored yet, the
        // default "[]" gives an empty list.
        val earlier = mapper.readTree(prefs.getString(kind.name, "[]")).map { it.toString() }
        // Duplicates are found by comparing JSON text and moved to the front. For example, adding
        // a new place when five are stored drops the oldest one.
        val kept = (listOf(newest) + earlier.filter { it != newest }).take(MAX)
        prefs.edit().putString(kind.name, kept.joinToString(",", "[", "]")).apply()
    }

    private companion object {
        const val MAX = 5
    }
}
