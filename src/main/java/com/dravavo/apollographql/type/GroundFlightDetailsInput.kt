package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as Input

/**
 * All four fields default to Absent; dates and codes are passed as plain strings.
 */
data class GroundFlightDetailsInput(
  val arrivalAirport: Input<String> = Input.Absent,
  val departureAirport: Input<String> = Input.Absent,
  val departureDate: Input<String> = Input.Absent,
  val flightCode: Input<String> = Input.Absent,
)
