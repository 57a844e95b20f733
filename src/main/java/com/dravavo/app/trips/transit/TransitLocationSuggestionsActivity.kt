/*
 * Lets the user pick a place through a search controller and hands it back to the caller as an
 * activity result, tagged with the transit location type the activity was opened for. onCreate
 * resolves that type from saved state, then the launching intent, then a default, and keeps it in
 * a field that saving and returning both read. It injects the view model before asking it for
 * suggestions, and a Compose screen renders them. Choosing a place in the search controller ends
 * the activity through finishWithPlace.
 */
package com.dravavo.app.trips.transit

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.entity.Place
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import databinding.ActivityTransitLocationSuggestionsBinding
import injection.ActivityComponentImpl
import kotlin.jvm.internal.FunctionAdapter
import location.TransitLocationType
import protection.hooks.ActivityLifecycleHooks
import protection.strings.EncodedStrings
import search.SearchController
import suggestions.LocationSuggestionsViewModel

class TransitLocationSuggestionsActivity : BaseNavigationActivity() {

    private val searchController = SearchController(true)

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes; its
     * dependencies are injected in onCreate.
     */
    private val viewModel by viewModels<LocationSuggestionsViewModel>()

    lateinit var geoDataClient: GeoDataClient

    private val binding by viewBinding(ActivityTransitLocationSuggestionsBinding::bind, 2131428215)

    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var transitLocation: TransitLocationType

    override val navigationItemId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle hook runs before the superclass sees the event.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transit_location_suggestions)

        val hintText = getString(R.string.hint_mobile_flight_search_location)

        // The selected place goes straight to finishWithPlace, so one selection closes the screen.
        searchController.attach(this, hintText) { place ->
            finishWithPlace(place)
        }

        geoDataClient = Places.getGeoDataClient(this)

        // The same decoded key is written in the one-argument onSaveInstanceState, so a recreated
        // activity reads back the type it saved.
        val transitLocationExtraName = EncodedStrings.decode("46264")

        // Restored state wins over the launching intent; anything unreadable falls back to the default.
        transitLocation = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(transitLocationExtraName) as? TransitLocationType
        } else {
            intent.getSerializableExtra(transitLocationExtraName) as? TransitLocationType
        } ?: TransitLocationType.DEFAULT

        (getActivityComponent() as ActivityComponentImpl).inject(viewModel)

        // Called after injection so the view model's injected members are set when loading starts.
        viewModel.loadSuggestions(true)

        val composeView = binding.composeView
        composeView.setContent { TransitLocationSuggestionsScreen(viewModel) }
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving here lets onCreate restore the type on recreation instead of falling back to the
        // intent.
        outState.putSerializable(EncodedStrings.decode("46264"), transitLocation)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        val transitLocationExtraName = EncodedStrings.decode("46267")
        outState.putSerializable(transitLocationExtraName, transitLocation)
    }

    private fun finishWithPlace(place: Place) {
        val intent = Intent()

        // The caller reads these three extras after RESULT_OK; latLng and the type go in as their
        // own objects.
        intent.putExtra(EncodedStrings.decode("46258"), transitLocation)
        intent.putExtra(EncodedStrings.decode("46259"), place.name)
        intent.putExtra(EncodedStrings.decode("46260"), place.latLng)

        setResult(RESULT_OK, intent)
        finish()
    }

    companion object

    /**
     * Wraps a lambda as an Observer, and equality follows the wrapped lambda, so two wrappers of
     * one lambda compare equal.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            // A wrapper of lambda f equals any Observer that is also a FunctionAdapter whose
            // delegate equals f.
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }
    }
}
