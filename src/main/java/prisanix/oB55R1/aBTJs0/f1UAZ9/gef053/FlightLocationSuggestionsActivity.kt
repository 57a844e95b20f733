/*
 * Shows a searchable list of location suggestions for one side of a flight search, chosen by the
 * boolean flyingFrom, and returns the picked place to the caller. onCreate sets the flag from
 * saved state or the launch intent, registers the view model with the lifecycle registry, asks for
 * a first page of suggestions and then builds the Compose UI. The flag has to be set before that
 * first load and before the UI reads it. The view model's suggestions fill a snapshot list that
 * the screen renders, and typing or clearing the field starts new loads with the same flag.
 * Choosing an item logs its position, sets RESULT_OK with a Place under a key that depends on the
 * flag, and finishes.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.entity.Place
import com.dravavo.app.locationsuggest.LocationSuggestion
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import guard.lifecycle.activity.ActivityLifecycleHelper
import guard.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.LayoutLocationSuggestionsBinding
import unnamed.LocationSuggestionsScreen
import unnamed.LocationSuggestionsViewModel
import unnamed.Screen
import unnamed.mapLocationSuggestions
import unnamed.putParcelableExtra

class FlightLocationSuggestionsActivity : BaseActivity2() {
    /**
     * Created lazily on first access and scoped to this activity's view model store, so it
     * outlives configuration changes. A null extras producer means the default creation extras are
     * always used.
     */
    private val viewModel: LocationSuggestionsViewModel by ViewModelLazy(
        LocationSuggestionsViewModel::class,
        StoreProvider(this),
        FactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Looks up the view with this id inside the layout set in onCreate, so it can only be read
     * after setContentView.
     */
    private val binding: LayoutLocationSuggestionsBinding by viewBinding(
        LayoutLocationSuggestionsBinding::bind,
        com.dravavo.app.R.id.locationSuggestionsLayout
    )

    /**
     * Picks the page title, the analytics keys and the result key: true for the flying-from side,
     * false for the flying-to side.
     */
    private var flyingFrom: Boolean = false

    override fun screenType() = Screen.Type.FLIGHT_LOCATION_SUGGESTIONS

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun trackScreenView() = analyticsTracker().trackScreen(
        when (flyingFrom) {
            true -> StringDecoder.decode("MvMt")
            false -> StringDecoder.decode("MvMU")
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override here calls the helper before the superclass method.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(com.dravavo.app.R.layout.layout_location_suggestions)

        val key = StringDecoder.decode("MvMk")
        // The containsKey check matters because getBoolean returns false for a missing key, which
        // would hide the intent value. For example, after a rotation the saved bundle holds the
        // key and wins. On first launch the bundle is null, so the intent extra is read, with
        // false as the default.
        flyingFrom = savedInstanceState?.takeIf { it.containsKey(key) }?.getBoolean(key)
            ?: intent.getBooleanExtra(key, false)
        lifecycleRegistry().register(viewModel)

        // resetPageIndex is true only on this first request; the later loads leave it at its
        // default.
        viewModel.loadSuggestions(resetPageIndex = true, flyingFrom = flyingFrom)

        setupAndDisplayContent()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable overload stores the flag under its own encoded key.
        outState.putBoolean(StringDecoder.decode("MvM8"), flyingFrom)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same encoded literal that onCreate reads first, so a recreated activity keeps
        // its side.
        outState.putBoolean(StringDecoder.decode("MvMk"), flyingFrom)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    private fun setupAndDisplayContent() {
        binding.composeView.setContent {
            NavigationView()
        }
    }

    @Composable
    private fun NavigationView() {
        AppTheme {
            LocationSuggestionsPage()
        }
    }

    @Composable
    private fun LocationSuggestionsPage() {
        // A list kept across recompositions, refilled whenever the view model publishes suggestions
        val locationSuggestions = remember {
            // remember keeps this list and its observer for as long as the page stays composed.
            // Each emission clears the list and refills it, so the list shows only the latest
            // result.
            SnapshotStateList<LocationSuggestion>().also { list ->
                viewModel.suggestions.observe(this) {
                    list.clear()
                    list.addAll(mapLocationSuggestions(it, this))
                }
            }
        }
        val pageTitle = if (flyingFrom) {
            getString(com.dravavo.app.R.string.flightSearch_title_flyingFrom)
        } else getString(com.dravavo.app.R.string.flightSearch_title_flyingTo)
        LocationSuggestionsScreen(
            locationSuggestions = locationSuggestions,
            pageTitle = pageTitle,
            hasError = viewModel.hasError,
            isLoading = viewModel.isLoading,
            callback = { item, index -> onLocationSuggestionItemClicked(index, item) },
            onTextChanged = { onInputChanged(it) },
            onUpIconClicked = { onNavigationIconClicked() },
            onInputClearRequested = { onClearRequested() }
        )
    }

    private fun onInputChanged(input: String) {
        // Every text change starts a new load with the current query and the same side flag.
        viewModel.loadSuggestions(query = input, flyingFrom = flyingFrom)
    }

    private fun onClearRequested() {
        // Reloads with no query argument.
        viewModel.loadSuggestions(flyingFrom = flyingFrom)
    }

    private fun onNavigationIconClicked() {
        if(flyingFrom) {
            analyticsTracker().trackEvent(StringDecoder.decode("MvMQ"), StringDecoder.decode("MvMJ"))
        } else analyticsTracker().trackEvent(StringDecoder.decode("MvMP"), StringDecoder.decode("MvME"))
        // No result is set before finishing, so the caller receives Android's default
        // RESULT_CANCELED.
        finish()
    }

    private fun onLocationSuggestionItemClicked(itemIndex: Int, item: LocationSuggestion) {
        trackLocationSelected(itemIndex)
        sendLocationSuggestionSelected(Place.placeWithLocationSuggestInfo(item))
    }

    fun trackLocationSelected(index: Int) {
        if (flyingFrom) {
            // Positions are sent 1-based: a tap on the third row (index 2) appends 3 to the
            // decoded label.
            analyticsTracker().trackEvent(StringDecoder.decode("MvMG"), StringDecoder.decode("MvMd") + (index + 1))
        } else analyticsTracker().trackEvent(StringDecoder.decode("MvMz"), StringDecoder.decode("MvML") + (index + 1))
    }

    private fun sendLocationSuggestionSelected(location: Place) {
        // A different key per side lets the caller tell which field the returned place belongs to.
        val key: String = if (flyingFrom) StringDecoder.decode("MvMp") else StringDecoder.decode("MvMV")
        val returnIntent = Intent()
        putParcelableExtra(returnIntent, key, location)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("MvMD")

        @JvmStatic
        fun newIntent(context: Context, origin: Boolean): Intent {
            val newIntent = Intent(context, FlightLocationSuggestionsActivity::class.java)
            newIntent.putExtra(StringDecoder.decode("MvKU"), origin)
            return newIntent
        }
    }

    // Supplies the activity's view model store to the lazy view model
    private class StoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
        override operator fun invoke() = activity.viewModelStore
    }

    // Supplies the activity's default view model factory
    private class FactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
    }

    // Uses the given extras when present, otherwise the activity's default creation extras
    private class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        /**
         * A non-null producer result takes precedence; otherwise the activity's defaults are used.
         */
        override fun invoke(): CreationExtras {
            val extras: CreationExtras? = extrasProducer?.invoke()
            return extras ?: activity.defaultViewModelCreationExtras
        }
    }
}
