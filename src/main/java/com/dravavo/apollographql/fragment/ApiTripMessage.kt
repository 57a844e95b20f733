package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One message about a trip.
 */
data class ApiTripMessage(
  val message: String,
) : Fragment.Data
