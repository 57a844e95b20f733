package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

/**
 * Which trip a summary is asked for: its id, whether the details come with it, and the statuses
 * the trip may have (NON_CANCELLED leaves cancelled trips out).
 */
data class TripSummaryInput(
  val includeDetails: Optional<Boolean?> = Optional.Absent,
  val tripIds: Optional<String?> = Optional.Absent,
  val statuses: String,
)
