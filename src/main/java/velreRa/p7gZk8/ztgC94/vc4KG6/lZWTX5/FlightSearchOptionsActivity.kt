/*
 * Lets the user edit flight search options (cabin class, refundable fares only, non-stop only) and
 * returns them as the activity result. Options are loaded from saved state or the launching intent
 * and copied into one OptionsState, which the cabin and fare stylers and the non-stop switch all
 * edit. Applying makes the stylers write back into that state, copies the state into the options
 * object, sets RESULT_OK, tracks the selections and finishes. Going back tracks an action and
 * leaves without building a result here.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import app.flight.money.CabinClass
import app.flight.money.OptionsState
import com.travel.app.flight.model.options.settings.SearchSettings
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.text.StringDecoder
import unnamed.ActivityOptionsBinding
import unnamed.AnalyticsPage
import unnamed.CabinStyler
import unnamed.FareStyler
import unnamed.IntentExtras
import unnamed.ThemeUtils

class FlightSearchOptionsActivity : BaseActivity3() {
    private val binding: ActivityOptionsBinding by viewBinding(ActivityOptionsBinding::bind, R.id.flightSearchOptionsRoot)
    private var cabinStyler: CabinStyler? = null
    private var fareStyler: FareStyler? = null
    private var searchOptions: FlightSearchOptions? = null
    /**
     * Shared by both stylers and the switch; onCreate overwrites it from the loaded options, so
     * these constructor values remain only when no options were found.
     */
    private val optionsState: OptionsState = OptionsState(SearchSettings(), false, CabinClass.ECONOMY)

    override fun getAnalyticsScreen(): AnalyticsPage.ScreenKind = AnalyticsPage.ScreenKind.FLIGHT_SEARCH_OPTIONS;

    override fun trackScreenView() = tracker().track(StringDecoder.decode("UdUt"))

    /**
     * The stylers write first so the state holds their current selections before it is copied. If
     * no options were loaded, the result is still RESULT_OK, with a null options extra.
     */
    fun returnResult() {
        cabinStyler?.writeTo(optionsState)
        fareStyler?.writeTo(optionsState)
        val options = searchOptions
        if (options != null) {
            options.cabinClass = optionsState.cabinClass;
            options.isRefundableFaresOnly = optionsState.isRefundable;
            options.isNonStopFlightsOnly = optionsState.isNonStopFlightsOnly
        }
        val returnIntent = Intent()
        IntentExtras.put(returnIntent,  StringDecoder.decode("UdUm"), searchOptions)
        setResult(RESULT_OK, returnIntent)
    }

    private fun applyTheme() {
        binding.content.cabinClassSection.container.setBackgroundColor(0)
        binding.content.fareSection.container.setBackgroundColor(0)
        val textColor = ThemeUtils.resolveColor(android.R.attr.textColorPrimary, this)
        cabinStyler?.setTextColor(textColor)
        fareStyler?.setTextColor(textColor)
        fareStyler?.setTextSize(14f)
        bindNonStopSwitch()
    }

    /**
     * The listener is attached before isChecked is set; the switch fires it only on a change, and
     * then it writes back the same value it was given.
     */
    fun bindNonStopSwitch() {
        val nonStopSwitch = binding.content.nonStopSection.toggle
        nonStopSwitch.setOnCheckedChangeListener { _, checked ->
            optionsState.isNonStopFlightsOnly = checked
        }
        nonStopSwitch.isChecked = optionsState.isNonStopFlightsOnly;
    }

    /**
     * Adds one label per non-default choice. For example, a non-economy cabin plus non-stop gives
     * two labels. With nothing changed an empty list is still tracked; nothing is tracked if no
     * options were loaded.
     */
    fun trackSelectedOptions() {
        searchOptions?.let { options ->
            val trackingLabels = ArrayList<String>()
            if (options.cabinClass != CabinClass.ECONOMY) trackingLabels += StringDecoder.decode("UdUQ")
            if (options.isRefundableFaresOnly) trackingLabels += StringDecoder.decode("UdUT")
            if (options.isNonStopFlightsOnly) trackingLabels += StringDecoder.decode("UdUl")
            tracker().trackSelections( StringDecoder.decode("UdUz"),
                StringDecoder.decode("UdUo"),
                trackingLabels
            )
        }
    }

    fun applyAndClose() {
        // returnResult runs before tracking so the labels reflect the options just applied.
        returnResult();
        trackSelectedOptions()
        finish();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before super here and in onPause, onResume and onDestroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_options)
        val optionsKey = StringDecoder.decode("UdUp");
        // Saved state takes precedence over the intent; if neither yields options, searchOptions
        // stays null and the default state is used.
        searchOptions = if (savedInstanceState != null) {
            IntentExtras.restore<FlightSearchOptions>(savedInstanceState, optionsKey, FlightSearchOptions::class.java)
        } else if (intent != null) {
            IntentExtras.extract<FlightSearchOptions>(intent, optionsKey, FlightSearchOptions::class.java)
        } else {
            null
        }
        // The state is filled before the stylers are built, so they start from the loaded values.
        searchOptions?.let {
            optionsState.apply {
                cabinClass = it.cabinClass;
                isRefundable = it.isRefundableFaresOnly;
                isNonStopFlightsOnly = it.isNonStopFlightsOnly
            }
        }
        cabinStyler = CabinStyler(binding.content.cabinClassSection.container, optionsState, 0)
        fareStyler = FareStyler(binding.content.fareSection.container, optionsState)
        binding.content.applyButton.setOnClickListener { applyAndClose() }

        // Runs last because it needs both stylers to exist and the state to be loaded for the
        // non-stop switch.
        applyTheme();
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onBackPressed() {
        tracker().trackAction(
            StringDecoder.decode("UdUF"),
            StringDecoder.decode("UdUE"),
        )
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only searchOptions is saved, and it changes only in returnResult, so edits held in
        // optionsState that were never applied are not part of the saved bundle.
        IntentExtras.save(outState,  StringDecoder.decode("UdUY"), searchOptions)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_KEY_ONE = StringDecoder.decode("UdUI")
        @JvmField
        val EXTRA_KEY_TWO = StringDecoder.decode("UdUd")
        @JvmField
        val EXTRA_KEY_THREE = StringDecoder.decode("UdUb")

        @JvmStatic
        fun createIntent(context: Context?, flightSearchFormInput: FlightSearchFormInput): Intent {
            val intent = Intent(context, FlightSearchOptionsActivity::class.java)
            IntentExtras.put(intent,  StringDecoder.decode("Udqh"), flightSearchFormInput.flightSearchOptions)
            return intent;
        }
    }
}
