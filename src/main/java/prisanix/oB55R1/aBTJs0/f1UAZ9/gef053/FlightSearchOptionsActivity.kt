/*
 * Lets the user edit flight search options (cabin class, refundable fares, non-stop only) and
 * returns them as the activity result. onCreate restores a FlightSearchOptions from saved state or
 * the launch intent, copies its fields into the mutable searchOptions state, and builds the cabin
 * class and price selectors over that state. Pressing apply has the selectors write into
 * searchOptions, copies those values back onto flightSearchOptions, sets RESULT_OK with it as an
 * extra, tracks the non-default filters and finishes. A back press tracks an action and does not
 * call saveResult.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.example.app.base.BaseScreenActivity
import com.example.app.flight.model.CabinClass
import com.example.app.flight.model.SearchOptionsState
import com.example.app.flight.model.options.observer.OptionsObserver
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityFlightSearchOptionsBinding
import unnamed.CabinClassSelector
import unnamed.ExtrasHelper
import unnamed.PriceSelector
import unnamed.ScreenTracking
import unnamed.ThemeColors

class FlightSearchOptionsActivity : BaseScreenActivity() {
  companion object {
    @JvmField
    val EXTRA_OPTIONS_A: String = StringDecoder.decode("MvMm")
    @JvmField
    val EXTRA_OPTIONS_B: String = StringDecoder.decode("MvMK")
    @JvmField
    val EXTRA_OPTIONS_C: String = StringDecoder.decode("MvMW")

    /**
     * The form's options object goes into the intent through ExtrasHelper under a decoded key, and
     * the context is passed through even if null.
     */
    @JvmStatic
    fun createIntent(context: Context?, flightSearchFormInput: FlightSearchForm): Intent =
        Intent(context, FlightSearchOptionsActivity::class.java).also {
          ExtrasHelper.putIntentExtra(it, StringDecoder.decode("MvM7"), flightSearchFormInput.flightSearchOptions)
        }
  }

  override fun trackScreenView() {
    tracker().trackState(StringDecoder.decode("MvMa"))
  }

  override val trackingPage: ScreenTracking.Page
    get() = ScreenTracking.Page.FLIGHT_SEARCH_OPTIONS
  val binding: ActivityFlightSearchOptionsBinding by viewBinding(
      ActivityFlightSearchOptionsBinding::bind,
      R.id.flightSearchOptionsRoot
  )

  var cabinClassSelector: CabinClassSelector? = null
  var priceSelector: PriceSelector? = null

  /**
   * Starts as economy with non-stop off; onCreate overwrites these fields when options are found.
   */
  val searchOptions: SearchOptionsState = SearchOptionsState(
      OptionsObserver(),
      false,
      CabinClass.ECONOMY
  )
  /**
   * Stays null when neither saved state nor the intent supplies options; then saveResult copies
   * nothing back and trackAppliedFilters sends no event.
   */
  var flightSearchOptions: FlightSearchOptions? = null

  fun finishWithResult() {
    // saveResult runs first so tracking sees the updated options, and the result is set before
    // finish closes the screen.
    saveResult()
    trackAppliedFilters()
    finish()
  }

  private fun applyTheme() {
    with(binding.content) {
      cabinClassSection.container.setBackgroundColor(Color.TRANSPARENT)
      priceSection.container.setBackgroundColor(Color.TRANSPARENT)
      val titleTextColor = ThemeColors.resolveColor(
          android.R.attr.textColorPrimary,
          this@FlightSearchOptionsActivity
      )
      cabinClassSelector?.setTitleColor(titleTextColor)
      priceSelector?.setTextColor(titleTextColor)
      priceSelector?.setTextSize(14f)
      // Called last so the switch is bound after the selectors have been built in onCreate.
      setupNonStopSwitch()
    }
  }

  fun setupNonStopSwitch() {
    with(binding.content.nonStopSection) {
      // The listener is attached before the initial value is set, so setting isChecked writes the
      // same value back into searchOptions and leaves it unchanged.
      nonStopSwitch.setOnCheckedChangeListener { _, isChecked ->
        searchOptions.isNonStopFlightsOnly = isChecked
      }
      nonStopSwitch.isChecked = searchOptions.isNonStopFlightsOnly
    }
  }

  fun trackAppliedFilters() {
    // For example, business class with non-stop only yields two entries, while economy with both
    // flags off still sends an event with an empty list.
    flightSearchOptions?.let { options ->
      val appliedFilters: MutableList<String> = mutableListOf()
      if (options.cabinClass != CabinClass.ECONOMY) {
        appliedFilters += StringDecoder.decode("MvM2")
      }
      if (options.isRefundableFaresOnly) {
        appliedFilters += StringDecoder.decode("MvMi")
      }
      if (options.isNonStopFlightsOnly) {
        appliedFilters += StringDecoder.decode("MvMw")
      }
      tracker().trackActionWithValues(
          StringDecoder.decode("MvM5"),
          StringDecoder.decode("MvM3"),
          appliedFilters
      )
    }
  }

  fun saveResult() {
    // The selectors are asked to write their current UI values into searchOptions before those
    // values are copied onto flightSearchOptions.
    cabinClassSelector?.applyTo(searchOptions)
    priceSelector?.writeTo(searchOptions)
    flightSearchOptions?.let { options ->
      options.cabinClass = searchOptions.cabinClass
      options.isRefundableFaresOnly = searchOptions.isRefundable
      options.isNonStopFlightsOnly = searchOptions.isNonStopFlightsOnly
    }
    val intent = Intent().also { output ->
      ExtrasHelper.putIntentExtra(output, StringDecoder.decode("MvMA"), flightSearchOptions)
    }
    setResult(Activity.RESULT_OK, intent)
  }

  override fun onBackPressed() {
    tracker().trackAction(StringDecoder.decode("MvMC"), StringDecoder.decode("MvMb"))
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The lifecycle helper is called before the superclass in create, resume, pause and destroy.
    ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_flight_search_options)
    val key = StringDecoder.decode("MvMI")
    // Saved state is checked first, so the launch intent is read only on a fresh start.
    flightSearchOptions = if (savedInstanceState != null) {
      ExtrasHelper.getBundleValue(
          savedInstanceState,
          key,
          FlightSearchOptions::class.java
      )
    } else if (intent != null) {
      ExtrasHelper.getIntentExtra(
          intent,
          key,
          FlightSearchOptions::class.java
      )
    } else {
      null
    }.also {
      // Only when options were found are they copied into searchOptions; otherwise its defaults
      // remain.
      if (it != null) {
        searchOptions.cabinClass = it.cabinClass
        searchOptions.isRefundable = it.isRefundableFaresOnly
        searchOptions.isNonStopFlightsOnly = it.isNonStopFlightsOnly
      }
    }

    with(binding) {
      cabinClassSelector = CabinClassSelector(
          content.cabinClassSection.container,
          searchOptions,
          0
      )

      priceSelector = PriceSelector(
          content.priceSection.container,
          searchOptions
      )

      with(content) {
        applyButton.setOnClickListener {
          finishWithResult()
        }
      }
    }
    applyTheme()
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

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Added after super so the value goes into the bundle the framework has already filled.
    ExtrasHelper.putBundleValue(outState, StringDecoder.decode("MvMc"), flightSearchOptions)
  }
}
