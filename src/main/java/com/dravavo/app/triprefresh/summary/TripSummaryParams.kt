package com.dravavo.app.triprefresh.summary

/** Which trip's summary to open (the built summary opens it by the trip's id), and the item of it. */
data class TripSummaryParams(
    val tripId: String,
    val tripEventId: String? = null,
    val bookingReference: String? = null,
)
