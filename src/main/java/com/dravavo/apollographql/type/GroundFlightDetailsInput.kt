/*
 * Flight input with four optional string fields, all Absent by default; dates and codes are plain
 * strings, unchecked here.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

data class GroundFlightDetailsInput(
  val arrivalAirport: Optional<String> = Optional.Absent,
  val departureAirport: Optional<String> = Optional.Absent,
  val departureDate: Optional<String> = Optional.Absent,
  val flightCode: Optional<String> = Optional.Absent,
)
