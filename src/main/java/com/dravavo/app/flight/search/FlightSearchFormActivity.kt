/*
 * Hosts FlightSearchFormFragment and acts as its InputListener. Each input the form hands on is
 * kept in searchedInput and starts the loading screen. That screen's result may carry a
 * "flightSearchError" message, which is shown in the form's message bar.
 */
package com.dravavo.app.flight.search

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity

/**
 * Holds the flight search form (until the search form hub that holds it is built): a search that
 * the form hands on runs on the loading screen, and a search that ends in an error comes back
 * with its message, which the form shows.
 */
class FlightSearchFormActivity : BaseActivity(), FlightSearchFormFragment.InputListener {
    var searchedInput: FlightSearchFormInput? = null

    /**
     * Registered as a property so it exists before the activity starts, as the activity result API
     * requires; only an OK result that carries an error string changes the form.
     */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val error = result.data?.getStringExtra("flightSearchError")
        if (result.resultCode == Activity.RESULT_OK && error != null) {
            val form = supportFragmentManager.findFragmentById(R.id.flightSearchFormFragmentContainer) as FlightSearchFormFragment
            form.messageBar.setMessage(error)
            form.messageBar.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_form)
        // Reuses the fragment restored after recreation, or else adds a new one with commitNow so
        // it is in place at once, before the result callback looks it up. The listener is set on
        // it either way.
        val form = supportFragmentManager.findFragmentById(R.id.flightSearchFormFragmentContainer) as FlightSearchFormFragment?
            ?: FlightSearchFormFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.flightSearchFormFragmentContainer, it).commitNow()
            }
        form.listener = this
    }

    override fun onInputChanged(input: FlightSearchFormInput) {
        searchedInput = input
        search.launch(FlightLoadingActivity.createIntent(this, input))
    }
}
