/*
 * Lets the user pick a rail station, as the departure or the arrival according to the launching
 * intent's flag. Each edit of the query goes to onQueryChanged, which cancels any lookup still
 * running. It then lists that role's recent stations at once, or starts a coroutine that asks
 * railService. Both paths end in show, which sets shown, the header, the empty message and the
 * adapter's rows. A tapped row's position is looked up in shown and returned with RESULT_OK.
 */
package app.calendar.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.rail.model.response.RailLocationSuggestion
import app.rail.model.response.toRailEGDSTypeaheadSections
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import runtime.crypto.StringDecoder
import unnamed.Logger2
import unnamed.RailLocationTracker

/**
 * The stations that the rail back end suggests for what the user types (before anything is typed,
 * the stations of the searches made); the one picked goes back to the form as its departure or
 * arrival station.
 */
class RailLocationSuggestionsActivity : BaseActivity() {
    private val component = DravavoApplication.getComponent()
    private val railService = component.railService
    /**
     * Holds the stations behind the current rows; the click handler indexes this list by row
     * position.
     */
    private var shown: List<RailLocationSuggestion> = emptyList()
    /**
     * Holds the running lookup, if any, so the next edit can cancel it.
     */
    private var search: Job? = null
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var header: TextView
    private lateinit var empty: TextView

    /**
     * Read from the intent on each use; a missing extra means departure.
     */
    private val isDeparture get() = intent.getBooleanExtra(EXTRA_IS_DEPARTURE, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_location_suggestions)
        setTitle(if (isDeparture) R.string.rail_departing_from else R.string.rail_going_to)
        header = findViewById(R.id.railSuggestionsHeader)!!
        empty = findViewById(R.id.railSuggestionsEmpty)!!
        val list = findViewById<ListView>(R.id.railSuggestionsList)!!
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> returnStation(shown[position]) }
        findViewById<EditText>(R.id.railSuggestionsQuery)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onQueryChanged(s.toString().trim())
        })
        // Runs once at start with an empty query, so the recent stations appear without any
        // typing.
        onQueryChanged("")
    }

    private fun onQueryChanged(query: String) {
        // Cancelling first keeps a slower, earlier response from replacing the results of a newer
        // query. For an empty query it also stops a lookup started just before.
        search?.cancel()
        if (query.isEmpty()) {
            val role = if (isDeparture) RailLocationTracker.Role.ORIGIN else RailLocationTracker.Role.DESTINATION
            show(getString(R.string.rail_recent_stations), component.railLocationTracker.getRecent(role), false)
            return
        }
        // Launched on lifecycleScope, so the lookup is also cancelled when the activity is
        // destroyed.
        search = lifecycleScope.launch {
            try {
                val response = railService.getLocations(query)
                // A missing body or location list counts as no stations.
                val stations = response.body()?.locations.orEmpty()
                val title = stations.toRailEGDSTypeaheadSections(this@RailLocationSuggestionsActivity).first().title
                show(title, stations, true)
            } catch (e: java.io.IOException) {
                Logger2.error(e, "Rail station suggestions failed")
                show("", emptyList(), true)
            }
        }
    }

    private fun show(title: String, stations: List<RailLocationSuggestion>, searched: Boolean) {
        shown = stations
        header.text = title
        // The empty message appears only after a search, so an empty recents list shows neither
        // the header nor the message. For example, a query with no matches hides the header and
        // shows the empty text.
        header.visibility = if (stations.isEmpty()) View.GONE else View.VISIBLE
        empty.visibility = if (searched && stations.isEmpty()) View.VISIBLE else View.GONE
        adapter.clear()
        adapter.addAll(stations.toRailEGDSTypeaheadSections(this).first().items.map { it.text })
    }

    private fun returnStation(station: RailLocationSuggestion) {
        // The form reads the departure and the arrival station under their own keys.
        val key = if (isDeparture) StringDecoder.decode("VvPO") else StringDecoder.decode("VvPB")
        setResult(Activity.RESULT_OK, Intent().putExtra(key, station))
        finish()
    }

    companion object {
        const val EXTRA_IS_DEPARTURE = "extraIsDeparture"

        @JvmStatic
        fun newIntent(context: Context?, isDeparture: Boolean): Intent =
            Intent(context, RailLocationSuggestionsActivity::class.java).putExtra(EXTRA_IS_DEPARTURE, isDeparture)
    }
}
