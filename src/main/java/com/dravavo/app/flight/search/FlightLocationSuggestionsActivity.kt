/*
 * Airport picker for the flight search form. Every edit of the query field starts a search on
 * SuggestionsViewModel, whose results fill a plain text list, and tapping a row finishes the
 * screen with a Place. A boolean extra, false when missing, chooses between the origin title and
 * the destination title. The caller reads the Place back under EXTRA_PLACE.
 */
package com.dravavo.app.flight.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.dravavo.common.util.BundleUtils
import unnamed.SuggestionsViewModel

/**
 * The airports that the location suggestion service offers for what the user types, for the
 * form's origin or destination; the one picked goes back to the form with its airport code.
 */
class FlightLocationSuggestionsActivity : BaseActivity() {
    private val viewModel: SuggestionsViewModel by viewModels()
    /**
     * Holds only suggestions with an airport code, in the adapter's row order, so a tapped
     * position indexes straight into this list; it is rebuilt on every result.
     */
    private var airports: List<LocationSuggestion> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_location_suggestions)
        val origin = intent.getBooleanExtra(encoded.strings.EncodedStrings.decode("24630"), false)
        findViewById<TextView>(R.id.flightSuggestionsTitle)!!.setText(
            if (origin) R.string.flightSearch_title_flyingFrom else R.string.flightSearch_title_flyingTo)
        val list = findViewById<ListView>(R.id.flightSuggestionsList)!!
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> returnPlace(airports[position]) }
        lifecycle.addObserver(viewModel)
        viewModel.suggestionResults.observe(this) { suggestions ->
            airports = suggestions.filter { it.airportCode != null }
            adapter.clear()
            adapter.addAll(airports.map { it.name })
        }
        findViewById<EditText>(R.id.flightSuggestionsQuery)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A search runs on every edit, with the whole field text.
                viewModel.search(suggestionLocation = s.toString())
            }
        })
        // The first search runs after the observer and the watcher are set, before the user types
        // anything.
        viewModel.search(initial = true)
    }

    private fun returnPlace(suggestion: LocationSuggestion) {
        val place = Place.placeWithLocationSuggestInfo(suggestion)
        // The code is taken straight from the suggestion; the city below is the whole name when
        // the name holds no ", ", since substringAfterLast then returns the full string.
        place.airportCode = suggestion.airportCode
        // The airport's city, the end of its name ("Hamburg Airport (HAM), Hamburg"), which the
        // recommendations and the flight screens' titles show.
        place.airportCity = suggestion.name.substringAfterLast(", ")
        val data = Intent()
        // Written with putObject; FlightSearchFormCallbacks reads it back with getObject under the
        // same key.
        BundleUtils.putObject(data, EXTRA_PLACE, place)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val EXTRA_PLACE = "extraPlace"
    }
}
