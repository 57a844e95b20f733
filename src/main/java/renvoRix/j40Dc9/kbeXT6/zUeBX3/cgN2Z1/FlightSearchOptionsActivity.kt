/*
 * Lets the user set the cabin class, refundable-only and non-stop-only choices for a flight search
 * and returns them as the activity result. A FlightSearchOptions object is loaded from saved state
 * or, failing that, the intent. Its values are copied into a shared SearchOptionsState that the
 * cabin and price selectors and the non-stop switch edit in place. Pressing apply pulls the
 * selectors' values back into that state, copies them onto the loaded options, sets them as an OK
 * result, logs the chosen filters and finishes.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import app.money.CabinClass
import app.money.SearchOptionsState
import com.travel.app.flight.model.filter.price.PriceRange
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

class FlightSearchOptionsActivity : BaseActivity2() {

    val binding by viewBinding(RootViewBinder(R.id.flightSearchOptionsRoot))
    private var savedOptions: FlightSearchOptions? = null
    private var cabinSelector: CabinSelector? = null
    private var priceSelector: PriceSelector? = null
    /**
     * Working state the selectors and switch share; it keeps these starting values (empty price
     * range, a false flag, economy) when no saved options exist.
     */
    private val searchOptions = SearchOptionsState(PriceRange(), false, CabinClass.ECONOMY)

    override fun getAnalyticsScreen(): Analytics.ScreenId {
        return Analytics.ScreenId.FLIGHT_SEARCH_OPTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ActivityTracker is notified before the matching super call in each lifecycle method
        // here.
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_options)

        // Saved instance state takes precedence over the launching intent.
        if (savedInstanceState != null) {
            savedOptions = getSaved(savedInstanceState, StringDecoder.decode("xmx2"), FlightSearchOptions::class.java)
        } else if (intent != null) {
            savedOptions = getExtra(intent, StringDecoder.decode("xmx2"), FlightSearchOptions::class.java)
        }

        // Set initial state from the saved options
        savedOptions?.run {
            searchOptions.cabinClass = cabinClass
            searchOptions.isRefundable = isRefundableFaresOnly
            searchOptions.isNonStopFlightsOnly = isNonStopFlightsOnly
        }

        cabinSelector = CabinSelector(binding.options.cabin.root, searchOptions, 0)
        priceSelector = PriceSelector(binding.options.price.root, searchOptions)
        binding.options.applyButton.setOnClickListener { applyAndFinish() }

        applyTheme()
    }

    private fun applyTheme() {
        binding.options.cabin.root.setBackgroundColor(Color.TRANSPARENT)
        binding.options.price.root.setBackgroundColor(Color.TRANSPARENT)
        val color = ThemeHelper.resolveColor(android.R.attr.textColorPrimary, this)
        cabinSelector?.setTextColor(color)
        priceSelector?.setTextColor(color)
        priceSelector?.setTextSize(14F)

        bindNonStopSwitch()
    }

    /**
     * The listener is attached before isChecked is set, so setting it writes the same value back
     * into searchOptions.
     */
    fun bindNonStopSwitch() {
        binding.options.nonStop.nonStopSwitch.also {
            it.setOnCheckedChangeListener { _, b -> searchOptions.isNonStopFlightsOnly = b }
            it.isChecked = searchOptions.isNonStopFlightsOnly
        }
    }

    /**
     * saveOptions must run first because trackSelectedFilters reads the values it copies onto
     * savedOptions.
     */
    fun applyAndFinish() {
        saveOptions()
        trackSelectedFilters()
        finish()
    }

    /**
     * If savedOptions is null, nothing is copied and the result extra carries null, still with
     * RESULT_OK.
     */
    fun saveOptions() {
        cabinSelector?.writeTo(searchOptions)
        priceSelector?.writeTo(searchOptions)

        savedOptions?.run {
            cabinClass = searchOptions.cabinClass
            isRefundableFaresOnly = searchOptions.isRefundable
            isNonStopFlightsOnly = searchOptions.isNonStopFlightsOnly
        }
        val intent = Intent()
        putIntentExtra(intent, StringDecoder.decode("xmxk"), savedOptions)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Only savedOptions is stored, so switch and selector changes not yet applied are not in the
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSaved(StringDecoder.decode("xmxA"), savedOptions)
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun logScreenView() {
        tracker.logScreen(StringDecoder.decode("xmxn"))
    }

    override fun onBackPressed() {
        tracker.logEvent(StringDecoder.decode("xmxc"), StringDecoder.decode("xmxJ"))
        super.onBackPressed()
    }

    /**
     * Example: a business cabin with only non-stop flights set adds two entries; with economy and
     * both flags false an empty list is still logged, and nothing is logged when savedOptions is
     * null.
     */
    fun trackSelectedFilters() {
        val options = savedOptions ?: return
        val filters = ArrayList<String>()
        if (options.cabinClass != CabinClass.ECONOMY) {
            filters.add(StringDecoder.decode("xmxm"))
        }
        if (options.isRefundableFaresOnly) {
            filters.add(StringDecoder.decode("xmxI"))
        }
        if (options.isNonStopFlightsOnly) {
            filters.add(StringDecoder.decode("xmx4"))
        }
        tracker.logFilters(StringDecoder.decode("xmxf"), StringDecoder.decode("xmxl"), filters)
    }

    companion object {

        val EXTRA_OPTIONS_KEY = StringDecoder.decode("xmxq")
        val EXTRA_RESULT_KEY = StringDecoder.decode("xmxs")
        val EXTRA_FORM_INPUT_KEY = StringDecoder.decode("xmxu")

        @JvmStatic
        fun createIntent(context: Context?, flightSearchFormInput: FlightSearchForm): Intent {
            val intent = Intent(context, FlightSearchOptionsActivity::class.java)
            putIntentExtra(intent, StringDecoder.decode("xmWY"), flightSearchFormInput.flightSearchOptions)
            return intent
        }
    }
}
