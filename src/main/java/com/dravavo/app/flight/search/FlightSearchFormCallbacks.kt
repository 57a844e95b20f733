/*
 * Listener classes for FlightSearchFormFragment. Place results are read by pickedPlace: the origin
 * goes to the fragment's setOriginCity, while the destination and the options go straight to the
 * fragment's presenter. All four text watchers forward to the same fragment handler, and the
 * inbound time picker writes into the presenter's input and view state.
 */
package com.dravavo.app.flight.search

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dravavo.app.entity.Place
import com.dravavo.common.util.BundleUtils
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/*
 * The flight search form's listeners: the results of the screens it opens (location suggestions,
 * options) and its fields' text watchers.
 */

/** The place picked as origin. */
class LocationResultCallback(private val fragment: FlightSearchFormFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        pickedPlace(result)?.let { fragment.setOriginCity(it) }
    }
}

/** The place picked as destination. */
class DestinationResultCallback(private val fragment: FlightSearchFormFragment, private val id: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        pickedPlace(result)?.let { fragment.presenter.selectDestinationCity(it) }
    }
}

/** The options chosen on the options screen. */
class OptionsResultCallback(private val fragment: FlightSearchFormFragment, private val id: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A cancelled or empty result leaves the options as they were.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        // A missing extra also returns; the extra must hold a FlightSearchOptions, or the cast
        // throws.
        val options = data.getSerializableExtra(FlightSearchOptionsActivity.EXTRA_OPTIONS) as FlightSearchOptions? ?: return
        fragment.presenter.updateSearchOptions(options)
    }
}

/**
 * Null unless the result is OK and has data; the Place is read under the same key that
 * FlightLocationSuggestionsActivity writes it with.
 */
private fun pickedPlace(result: ActivityResult): Place? {
    val data = result.data
    if (result.resultCode != Activity.RESULT_OK || data == null) return null
    return BundleUtils.getObject(data, FlightLocationSuggestionsActivity.EXTRA_PLACE, Place::class.java)
}

/** A field's text: the form's colour and the search button follow it. */
abstract class FormTextWatcher(private val fragment: FlightSearchFormFragment) : TextWatcher {
    /**
     * Asked on every change, so the watcher reports the fragment's current view.
     */
    abstract fun view(): android.widget.TextView

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The date watchers reuse this handler too; for example, an edit of the outbound date
        // field calls onLocationTextChanged(fragment.outboundDate, s).
        fragment.onLocationTextChanged(view(), s)
    }
}

class OriginTextWatcher(private val fragment: FlightSearchFormFragment, private val id: Int) : FormTextWatcher(fragment) {
    override fun view() = fragment.originLocation
}

class DestinationTextWatcher(private val fragment: FlightSearchFormFragment, private val id: Int) : FormTextWatcher(fragment) {
    override fun view() = fragment.destinationLocation
}

class OutboundDateWatcher(private val fragment: FlightSearchFormFragment, private val id: Int) : FormTextWatcher(fragment) {
    override fun view() = fragment.outboundDate
}

class InboundDateWatcher(private val fragment: FlightSearchFormFragment, private val id: Int) : FormTextWatcher(fragment) {
    override fun view() = fragment.inboundDate
}

/** The inbound time picker's choice: a whole hour, as the outbound one. */
class InboundTimeCallback(private val fragment: FlightSearchFormFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // Edits the presenter's input in place and drops the minutes, so 14:37 is stored as 14:00;
        // setting isCleared to false makes onInputUpdated show this time instead of clearing it.
        val params = fragment.presenter.input.inboundTimeParams
        params.isCleared = false
        params.time = org.joda.time.LocalTime(hourOfDay, 0, 0)
        fragment.presenter.viewState.showInboundTime(dates.DateFormatter.formatTime(params.time))
    }
}
