package com.dravavo.app.flight.search

import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity

/**
 * Holds the flight search form (until the search form hub that holds it is built) and takes the
 * input that it hands on when a search starts.
 */
class FlightSearchFormActivity : BaseActivity(), FlightSearchFormFragment.InputListener {
    var searchedInput: FlightSearchFormInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_form)
        val form = supportFragmentManager.findFragmentById(R.id.flightSearchFormFragmentContainer) as FlightSearchFormFragment?
            ?: FlightSearchFormFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.flightSearchFormFragmentContainer, it).commitNow()
            }
        form.listener = this
    }

    override fun onInputChanged(input: FlightSearchFormInput) {
        searchedInput = input
    }
}
