/*
 * Edits a flight search's options (cabin class, refundable-only fares, non-stop-only flights) and
 * returns them to the caller as an activity result. onCreate restores a FlightSearchOptions from
 * saved state or from the launching intent and copies its fields into one shared
 * FlightSearchOptionsState. The cabin class controller, the non-stop controller and the non-stop
 * switch all work on that same state. The search button runs applyAndFinish, which pushes the
 * controllers into the state, copies the state back onto formOptions, sets it as the OK result,
 * tracks the chosen filters and finishes. Each lifecycle callback is reported to
 * ActivityEventDispatcher before calling super.
 */
package com.travel.app.flight.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.CompoundButton

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import com.travel.app.activity.BaseActivity2
import com.travel.app.flight.common.CabinClass
import com.travel.app.flight.common.FlightSearchOptionsState
import com.travel.app.flight.common.options.observer.OptionsObserver

import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.Analytics
import unnamed.CabinClassController
import unnamed.FlightSearchOptionsBinding
import unnamed.IntentExtras
import unnamed.NonStopController
import unnamed.ThemeUtils

class FlightSearchOptionsActivity : BaseActivity2() {

    companion object {

        val SCREEN_KEY = StringDecoder.decode("UAQ")
        val RESULT_KEY = StringDecoder.decode("UAR")
        val SECTION_KEY = StringDecoder.decode("UA4")

        @JvmStatic
        fun createIntent(context: Context?, flightSearchFormInput: FlightSearchFormInput): Intent {
            return Intent(context, FlightSearchOptionsActivity::class.java)
                .apply {
                    IntentExtras.putInIntent(this, StringDecoder.decode("UAw"), flightSearchFormInput.flightSearchOptions)
                }
        }
    }

    private val binding by viewBinding(FlightSearchOptionsBinding::bind, R.id.flightSearchOptionsRoot)

    /**
     * Starts at ECONOMY and is overwritten in onCreate when options were found.
     */
    private val optionsState = FlightSearchOptionsState(OptionsObserver(), false, CabinClass.ECONOMY)

    private var cabinClassController: CabinClassController? = null
    private var nonStopController: NonStopController? = null
    /**
     * Stays null when neither saved state nor the intent held options. The screen then shows the
     * defaults, and the result carries null.
     */
    private var formOptions: FlightSearchOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search_options)
        val key = StringDecoder.decode("UAW")
        // Saved state takes priority over the intent on recreation. It holds formOptions as last
        // saved, which changes only when applyState runs, so edits kept only in optionsState are
        // not carried over.
        if (savedInstanceState != null) {
            formOptions = IntentExtras.getFromBundle(savedInstanceState, key, FlightSearchOptions::class.java)
        } else if (intent != null) {
            formOptions = IntentExtras.getFromIntent(intent, key, FlightSearchOptions::class.java)
        }
        formOptions?.let {
            optionsState.cabinClass = it.cabinClass
            optionsState.isRefundable = it.isRefundableFaresOnly
            optionsState.isNonStopFlightsOnly = it.isNonStopFlightsOnly
        }

        // Both controllers receive the same optionsState instance, which has been filled just
        // above.
        cabinClassController = CabinClassController(binding.content.cabinClassCell.root, optionsState, 0)
        nonStopController = NonStopController(binding.content.nonStopCell.root, optionsState)

        binding.content.searchButton.setOnClickListener {
            applyAndFinish()
        }

        // Must come after the controllers are built, since it styles them through safe calls that
        // would otherwise do nothing.
        applyColors()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    private fun applyColors() {
        binding.content.cabinClassCell.root.setBackgroundColor(Color.TRANSPARENT)
        binding.content.nonStopCell.root.setBackgroundColor(Color.TRANSPARENT)
        val textColor = ThemeUtils.resolveAttrColor(android.R.attr.textColorPrimary, this)
        cabinClassController?.setTextColor(textColor)
        nonStopController?.setTextColor(textColor)

        nonStopController?.setTextSize(14f)
        bindNonStopSwitch()
    }

    fun applyAndFinish() {
        applyState()
        trackSelectedFilters()
        this.finish()
    }

    fun bindNonStopSwitch() {
        binding.content.switchCell.nonStopSwitch.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            optionsState.isNonStopFlightsOnly = b
        }
        // Setting isChecked after the listener is attached fires the listener if the value
        // changes. It only writes the same value back into the state.
        binding.content.switchCell.nonStopSwitch.isChecked = optionsState.isNonStopFlightsOnly

    }

    /**
     * The controllers write into the shared state first, and only then is the state copied onto
     * formOptions. The OK result is set even when formOptions is null, in which case the extra is
     * null.
     */
    fun applyState() {
        cabinClassController?.applyTo(optionsState)
        nonStopController?.applyTo(optionsState)
        formOptions?.let { options ->
            options.cabinClass = optionsState.cabinClass
            options.isRefundableFaresOnly = optionsState.isRefundable
            options.isNonStopFlightsOnly = optionsState.isNonStopFlightsOnly

        }
        // In applyAndFinish this runs before finish, so the caller receives this intent.
        this.setResult(Activity.RESULT_OK, Intent().apply {
            IntentExtras.putInIntent(this, StringDecoder.decode("UAe"), formOptions)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        IntentExtras.putInBundle(outState, StringDecoder.decode("UAP"), formOptions)
    }

    /**
     * Leaves without calling setResult, so the caller gets whatever result was set earlier, or
     * RESULT_CANCELED if none was set.
     */
    override fun onBackPressed() {
        analyticsTracker().trackEvent(StringDecoder.decode("UAM"), StringDecoder.decode("UAf"))
        super.onBackPressed()
    }

    override fun getAnalyticsScreen(): Analytics.Screen {
        return Analytics.Screen.FlightAvailabilityFilter
    }

    override fun onTrackScreen() {
        analyticsTracker().trackScreen(StringDecoder.decode("UA0"))
    }

    /**
     * Reads formOptions, so it reflects the user's choices only after applyState has run, which
     * applyAndFinish ensures. Example: a non-economy cabin, refundable off and non-stop on yields
     * two labels, the cabin one and the non-stop one. With all defaults, an empty list is still
     * sent.
     */
    fun trackSelectedFilters() {
        formOptions?.let {
            val list = mutableListOf<String>()
            if (it.cabinClass != CabinClass.ECONOMY) {
                list.add(StringDecoder.decode("UAl"))
            }
            if (it.isRefundableFaresOnly) {
                list.add(StringDecoder.decode("UAH"))
            }
            if (it.isNonStopFlightsOnly) {
                list.add(StringDecoder.decode("UAK"))
            }

            analyticsTracker().trackEventWithValues(StringDecoder.decode("UAa"), StringDecoder.decode("UAD"), list)

        }
    }




}
