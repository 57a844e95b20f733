/*
 * Lets the user edit cabin class, refundable-only and non-stop-only flight search options and
 * returns them as an activity result. onCreate reads a FlightSearchOptions object from the saved
 * bundle if there is one, otherwise from the launching intent, and copies its fields into one
 * SearchOptionsState. The cabin binder, the price binder and the non-stop switch all work on that
 * state. On apply, the binders are bound to the state, its values are copied back into the same
 * options object, that object goes into a RESULT_OK intent, filter use is reported, and the screen
 * finishes.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import app.money.viewmodel.CabinClass
import app.money.viewmodel.SearchOptionsState
import com.travel.app.flight.options.model.defaults.OptionsDefaults
import java.util.ArrayList
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityFlightSearchOptionsBinding
import unnamed.CabinClassBinder
import unnamed.IntentExtras
import unnamed.PriceBinder
import unnamed.ThemeColors
import unnamed.Tracking

class FlightSearchOptionsActivity : BaseActivity2() {

    val binding by viewBinding(ActivityFlightSearchOptionsBinding::bind, R.id.flightSearchOptionsRoot)
    /**
     * Shared by both binders and the non-stop switch; these constructor values stay in place only
     * when no options object was received.
     */
    private val optionsState = SearchOptionsState(OptionsDefaults(), false, CabinClass.ECONOMY)
    private var cabinBinder: CabinClassBinder? = null
    private var priceBinder: PriceBinder? = null
    private var searchOptions: FlightSearchOptions? = null

    override val trackScreenView: Tracking.ScreenName
        get() = Tracking.ScreenName.FLIGHT_SEARCH_OPTIONS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_options)
        val optionsKey = StringDecoder.decode("hH0s")
        // The bundle from a recreation is preferred over the launching intent; if neither yields
        // options, searchOptions stays null and the state keeps its defaults.
        if (savedInstanceState != null) {
            searchOptions = IntentExtras.readFrom(savedInstanceState, optionsKey, FlightSearchOptions::class.java)
        } else if (intent != null) {
            searchOptions = IntentExtras.readFromIntent(intent, optionsKey, FlightSearchOptions::class.java)
        }
        searchOptions?.let {
            optionsState.setCabinClass(it.cabinClass)
            optionsState.isRefundable = it.isRefundableFaresOnly
            optionsState.isNonStopFlightsOnly = it.isNonStopFlightsOnly
        }
        // setupViews must run after these assignments, because it styles both binders through
        // null-safe calls that would do nothing while they are null.
        cabinBinder = CabinClassBinder(binding.content.cabinClassInclude.cabinClassFilter, optionsState, 0)
        priceBinder = PriceBinder(binding.content.priceInclude.priceFilter, optionsState)
        binding.content.applyButton.setOnClickListener { applyAndFinish() }
        setupViews()
    }

    private fun setupViews() {
        binding.content.cabinClassInclude.cabinClassFilter.setBackgroundColor(Color.TRANSPARENT)
        binding.content.priceInclude.priceFilter.setBackgroundColor(Color.TRANSPARENT)

        val textColor = ThemeColors.resolveColor(android.R.attr.textColorPrimary, this)
        cabinBinder?.setTextColor(textColor)
        priceBinder?.setTextColor(textColor)
        priceBinder?.setTextSize(14f)
        bindNonStopSwitch()
    }

    fun applyAndFinish() {
        saveOptionsToResult()
        reportFilters()
        finish()
    }

    fun bindNonStopSwitch() {
        val nonStopSwitch = binding.content.additionalFiltersInclude.nonStopFlightsSwitch
        // The listener is attached before the initial isChecked assignment, so that assignment may
        // fire it and write the same value back into optionsState.
        nonStopSwitch.setOnCheckedChangeListener { _, isChecked ->
            optionsState.isNonStopFlightsOnly = isChecked
        }
        nonStopSwitch.isChecked = optionsState.isNonStopFlightsOnly
    }

    fun reportFilters() {
        searchOptions?.let {
            val filters = ArrayList<String>()
            // This runs after saveOptionsToResult, so it sees the applied values. For example,
            // business cabin with non-stop on and refundable off adds two entries. Nothing is
            // tracked when searchOptions is null.
            if (it.cabinClass != CabinClass.ECONOMY) {
                filters.add(StringDecoder.decode("hH0a"))
            }
            if (it.isRefundableFaresOnly) {
                filters.add(StringDecoder.decode("hH0d"))
            }
            if (it.isNonStopFlightsOnly) {
                filters.add(StringDecoder.decode("hH05"))
            }
            tracker.trackEventWithDetails(StringDecoder.decode("hH0T"), StringDecoder.decode("hH0H"), filters)
        }
    }

    fun saveOptionsToResult() {
        // The values are copied into the same searchOptions instance that goes into the result;
        // when searchOptions is null, the result carries a null extra.
        cabinBinder?.bind(optionsState)
        priceBinder?.bind(optionsState)
        searchOptions?.let {
            it.cabinClass = optionsState.cabinClass
            it.isRefundableFaresOnly = optionsState.isRefundable
            it.isNonStopFlightsOnly = optionsState.isNonStopFlightsOnly
        }
        val response = Intent()
        IntentExtras.putExtra(response, StringDecoder.decode("hH0v"), searchOptions)
        setResult(Activity.RESULT_OK, response)
    }

    override fun onBackPressed() {
        // Back never calls setResult, so the caller gets the default canceled result and any edits
        // held in optionsState are dropped.
        tracker.trackEvent(StringDecoder.decode("hH0w"), StringDecoder.decode("hH0Y"))
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Each lifecycle override calls the helper before super.
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the options object as it stands; edits held only in optionsState reach it only on
        // apply, so they are not saved here.
        IntentExtras.write(outState, StringDecoder.decode("hH0b"), searchOptions)
    }

    override fun trackScreen() {
        tracker.trackPage(StringDecoder.decode("hH06"))
    }

    companion object {

        @JvmField
        val EXTRA_FLIGHT_SEARCH_OPTIONS: String = StringDecoder.decode("hH0B")
        @JvmField
        val EXTRA_FLIGHT_SEARCH_FORM_INPUT: String = StringDecoder.decode("hH0U")
        @JvmField
        val EXTRA_REFRESHING: String = StringDecoder.decode("hH0K")

        @JvmStatic
        fun createIntent(context: Context?, flightSearchFormInput: FlightSearchFormInput): Intent {
            val intent = Intent(context, FlightSearchOptionsActivity::class.java)
            // Only the form input's options object is passed, not the whole form input.
            IntentExtras.putExtra(intent, StringDecoder.decode("hHhL"), flightSearchFormInput.flightSearchOptions)
            return intent
        }
    }
}
