/*
 * Shows one rail search result. createIntent packs the result, search parameters, direction,
 * optional fees and an advisory id into the launching intent. onCreate reads back the result and
 * fees and writes a text summary of times, fares and fees. It then adds one booking button for
 * each fare that has a checkout link.
 */
package com.dravavo.app.rail.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.rail.model.response.Money2
import app.rail.model.response.SearchResult
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.travel.app.rail.model.RailDirection
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailGlobalCheckoutActivity
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams
import unnamed.getParcelableCompat
import unnamed.putParcelable

/**
 * A picked journey (written from the results screens' call): its times and stations, and each
 * fare with its class and price, plus the trip's fees; a fare with a check-out page books it there
 * (RailGlobalCheckoutActivity).
 */
class RailDetailsActivity : BaseActivity() {
    companion object {
        private const val EXTRA_RESULT = "railResult"
        private const val EXTRA_PARAMS = "railSearchParams"
        private const val EXTRA_DIRECTION = "railDirection"
        private const val EXTRA_FEES = "railTaxesAndFees"
        private const val EXTRA_ADVISORY_ID = "railAdvisoryId"

        /**
         * taxesAndFees may be null; onCreate adds a fees line only when it reads a fee back.
         */
        @JvmStatic
        fun createIntent(context: Context, result: SearchResult, searchParams: RailSearchParams, direction: RailDirection,
                         taxesAndFees: Money2?, advisoryId: Int): Intent =
            Intent(context, RailDetailsActivity::class.java)
                .putParcelable(EXTRA_RESULT, result)
                .putParcelable(EXTRA_PARAMS, searchParams)
                .putParcelable(EXTRA_FEES, taxesAndFees)
                .putExtra(EXTRA_DIRECTION, direction)
                .putExtra(EXTRA_ADVISORY_ID, advisoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rail_details)
        // The !! throws if the intent carries no result, so the screen must be started through
        // createIntent.
        val result = intent.getParcelableCompat(EXTRA_RESULT, SearchResult::class.java)!!
        val journey = result.journey
        title = getString(R.string.title_rail_results, journey.origin, journey.destination)
        // Times come first, then one line per fare in the result's order, then the optional fees
        // line; all are joined by newlines below.
        val lines = mutableListOf(getString(R.string.rail_result_times, journey.departureDateTime, journey.arrivalDateTime))
        // toPlainString prints each amount in plain digits, without an exponent.
        result.proposals.forEach { lines.add(getString(R.string.rail_fare_line, it.serviceClass, it.price.amount.toPlainString(), it.price.currency)) }
        intent.getParcelableCompat(EXTRA_FEES, Money2::class.java)?.let {
            lines.add(getString(R.string.rail_fees_line, it.amount.toPlainString(), it.currency))
        }
        findViewById<TextView>(R.id.railDetailsText)!!.text = lines.joinToString("\n")
        val fares = findViewById<LinearLayout>(R.id.railDetailsFares)!!
        // A fare without a checkout link still gets a text line above but no button, so it cannot
        // be booked from this screen.
        result.proposals.filter { it.checkoutLink != null }.forEach { proposal ->
            fares.addView(Button(this).apply {
                // All buttons share one id; each click books the proposal captured by its own
                // listener.
                id = R.id.railBookFare
                text = getString(R.string.rail_book_fare, proposal.serviceClass)
                // this@RailDetailsActivity is needed because plain this inside apply is the
                // Button.
                setOnClickListener { startActivity(RailGlobalCheckoutActivity.createIntent(this@RailDetailsActivity, proposal.checkoutLink, true)) }
            })
        }
    }
}
