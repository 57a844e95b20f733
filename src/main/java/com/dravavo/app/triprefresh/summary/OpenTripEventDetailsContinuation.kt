/*
 * Starts the trip event details screen for a selected event and its position.
 */
package com.dravavo.app.triprefresh.summary

import app.core.feature.trips.data.model.event.TripEvent
import renteLio.n1spo6.me9bK9.c4Zav7.oQ3b78.TripEventDetailsActivity

internal fun TripRefreshSummaryActivity.OpenTripEventDetailsContinuation(pair: Pair<TripEvent, Int>) {
    // nodeId holds the TripEvent itself.
    val (nodeId, position) = pair
    startActivity(TripEventDetailsActivity.createIntent(this, nodeId, position))
}
