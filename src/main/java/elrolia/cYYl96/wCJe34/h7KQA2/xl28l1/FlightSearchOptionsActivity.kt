/*
 * Lets the user edit cabin class, refundable-only and non-stop-only options for a flight search
 * and hands them back as an activity result. onCreate restores a FlightSearchOptions from saved
 * state or the launching intent and copies its fields into optionsState, which the cabin class
 * view, the fare filter view and the non-stop switch all share. On the done button, the views push
 * their selections into optionsState, those values are copied onto searchOptions and put into the
 * result intent, and only then are analytics sent and the activity finished. Back press goes
 * through super without calling saveResult.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import app.money.model.CabinClass
import app.money.model.FlightSearchOptionsState
import com.travel.app.flight.model.fare.filter.FareFilter

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityFlightSearchOptionsBinding
import unnamed.CabinClassView
import unnamed.ExtrasHelper
import unnamed.FareFilterView
import unnamed.ScreenType
import unnamed.ThemeUtils

class FlightSearchOptionsActivity : BaseActivity2() {
    /**
     * Starting values, kept only when no FlightSearchOptions is found in onCreate; otherwise its
     * fields overwrite them before any view is built.
     */
    private val optionsState = FlightSearchOptionsState (
        FareFilter(), false, CabinClass.ECONOMY)

    val binding by viewBinding(ActivityFlightSearchOptionsBinding::bind, R.id.flightSearchOptionsRoot)

    /**
     * Stays null when neither the bundle nor the intent carries options; every later use goes
     * through safe calls, so saveResult then puts null into the result.
     */
    private var searchOptions: FlightSearchOptions? = null

    private var cabinClassView: CabinClassView? = null

    private var fareFilterView: FareFilterView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_options)

        val optionsKey = StringDecoder.decode("DY3u")
        // The saved bundle is checked first, so a recreated activity reads its own saved value
        // instead of the launching intent.
        if (savedInstanceState != null) {
            searchOptions = ExtrasHelper.getBundleValue(savedInstanceState, optionsKey, FlightSearchOptions::class.java)
        } else if (intent != null) {
            searchOptions = ExtrasHelper.getIntentExtra(intent, optionsKey, FlightSearchOptions::class.java)
        }

        searchOptions?.let {
            optionsState.cabinClass = it.cabinClass
            optionsState.isRefundable = it.isRefundableFaresOnly
            optionsState.isNonStopFlightsOnly = it.isNonStopFlightsOnly
        }

        // Built after optionsState is filled, so the views start from the restored selections.
        cabinClassView = CabinClassView(binding.content.cabinClassSection.container, optionsState, 0)
        fareFilterView = FareFilterView(binding.content.fareFilterSection.container, optionsState)

        binding.content.doneButton.setOnClickListener {
            submitAndClose()
        }
        // Must run after both views exist, since it styles them through the nullable fields and
        // binds the switch.
        styleViews()
    }

    private fun styleViews() {
        binding.content.cabinClassSection.container.setBackgroundColor(Color.TRANSPARENT)
        binding.content.fareFilterSection.container.setBackgroundColor(Color.TRANSPARENT)

        val labelColor = ThemeUtils.resolveColor(android.R.attr.textColorPrimary, this)

        cabinClassView?.setTextColor(labelColor)
        fareFilterView?.setLabelColor(labelColor)
        fareFilterView?.setLabelTextSize(14.0f)

        bindNonStopSwitch()
    }

    override fun onTrackScreen() {
        analytics().trackScreen(StringDecoder.decode("DY36"))
    }

    /**
     * The order matters: trackSelectedFilters reads searchOptions, which holds the user's choices
     * only after saveResult has copied them in.
     */
    fun submitAndClose() {
        saveResult()
        trackSelectedFilters()
        finish()
    }

    fun bindNonStopSwitch() {
        val switch = binding.content.nonStopSection.nonStopSwitch
        // The listener is attached before isChecked is set, so the initial set echoes the same
        // value back into optionsState and leaves it unchanged.
        switch.setOnCheckedChangeListener { _, isChecked -> optionsState.isNonStopFlightsOnly = isChecked }
        switch.isChecked = optionsState.isNonStopFlightsOnly
    }

    /**
     * Builds one label per option that differs from the default. For example, a non-economy cabin
     * with non-stop only gives two entries, and default options send an empty list.
     */
    fun trackSelectedFilters() {
        searchOptions?.let {
            var filters = mutableListOf<String>()
            if (!it.cabinClass.equals(CabinClass.ECONOMY)) {
                filters.add(StringDecoder.decode("DY3B"))
            }
            if (it.isRefundableFaresOnly)
                filters.add(StringDecoder.decode("DY3P"))
            if (it.isNonStopFlightsOnly)
                filters.add(StringDecoder.decode("DY3F"))
            analytics().trackEventWithValues(StringDecoder.decode("DY3w"), StringDecoder.decode("DY3y"), filters)
        }
    }

    fun saveResult() {
        // Views may still hold selections not yet written to optionsState, so they flush them
        // first; otherwise the copy below would miss the latest edits.
        cabinClassView?.applySelection(optionsState)
        fareFilterView?.applyFilters(optionsState)

        searchOptions?.cabinClass = optionsState.cabinClass
        searchOptions?.isRefundableFaresOnly = optionsState.isRefundable
        searchOptions?.isNonStopFlightsOnly = optionsState.isNonStopFlightsOnly

        val data = Intent()
        ExtrasHelper.putIntentExtra(data, StringDecoder.decode("DY3S"), searchOptions)
        setResult(RESULT_OK, data)
    }

    override fun onBackPressed() {
        analytics().trackEvent(StringDecoder.decode("DY3T"), StringDecoder.decode("DY3m"))
        super.onBackPressed()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    /**
     * Stores searchOptions as it stands, which reflects the user's edits only after saveResult has
     * run.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExtrasHelper.putBundleValue(outState, StringDecoder.decode("DY3n"), searchOptions)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override val screenType: ScreenType.Kind
        get() = ScreenType.Kind.FLIGHT_SEARCH_OPTIONS

    companion object {
        @JvmField
        val ARG_KEY_PRIMARY: String = StringDecoder.decode("DY39")

        @JvmField
        val ARG_KEY_SECONDARY: String = StringDecoder.decode("DY37")

        @JvmField
        val ARG_KEY_TERTIARY: String = StringDecoder.decode("DY3p")

        @JvmStatic
        fun createIntent(context: Context?, flightSearchFormInput: FlightSearchFormInput): Intent {
            return Intent(context, FlightSearchOptionsActivity::class.java).apply {
                ExtrasHelper.putIntentExtra(this, StringDecoder.decode("DYA"), flightSearchFormInput.getFlightSearchOptions())
            }
        }
    }
}
