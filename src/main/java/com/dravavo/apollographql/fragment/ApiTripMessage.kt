package com.dravavo.apollographql.fragment

/** A message of the travel manager on a trip, as the trip query returns it. */
data class ApiTripMessage(
  val title: String?,
  val date: String?,
  val message: String?,
  val importance: String?
)
