/*
 * Stores each search as a serialized string under a numbered key, with the set of live keys under
 * one entry; every save rewrites all of them.
 */
package unnamed

import android.content.Context
import com.dravavo.app.entity.Place
import com.dravavo.app.flight.model.request.FlightSearchData
import com.dravavo.common.util.BundleUtils

/**
 * The flight searches that the cut-over made (newest first, each once, at most ten) and the
 * places last searched from and to, kept on the device; the recommendations list the searches.
 */
class SearchStorage(context: Context) {
    enum class Slot { ORIGIN, DESTINATION }

    private val prefs = context.getSharedPreferences("flight_search_storage", Context.MODE_PRIVATE)

    /**
     * Zero-padded keys sort as text in number order, oldest lowest; reversed() then puts the
     * highest number, the newest, first. A listed key with no stored string is skipped.
     */
    fun getSearches(): List<FlightSearchData> =
        prefs.getStringSet(KEY_ORDER, null).orEmpty().sorted().mapNotNull { key ->
            prefs.getString(key, null)?.let { BundleUtils.deserialize(it, FlightSearchData::class.java) }
        }.reversed()

    fun saveSearch(searchData: FlightSearchData) {
        // An equal earlier search is dropped and the new one goes in front; take then drops the
        // oldest past ten.
        val kept = (listOf(searchData) + getSearches().filter { it != searchData }).take(MAX_SEARCHES)
        val editor = prefs.edit()
        prefs.getStringSet(KEY_ORDER, null).orEmpty().forEach(editor::remove)
        // The front entry gets the highest number: with three kept, indices 0, 1, 2 get
        // search_002, search_001, search_000.
        val keys = kept.indices.map { "search_%03d".format(kept.size - 1 - it) }
        kept.forEachIndexed { i, search -> editor.putString(keys[i], BundleUtils.serializeToString(search)) }
        editor.putStringSet(KEY_ORDER, keys.toSet()).apply()
    }

    fun saveLocation(place: Place?, slot: Slot) {
        // A null place changes nothing.
        if (place != null) prefs.edit().putString("place_" + slot.name, BundleUtils.serializeToString(place)).apply()
    }

    private companion object {
        const val KEY_ORDER = "searches"
        const val MAX_SEARCHES = 10
    }
}
