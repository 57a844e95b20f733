package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A place: its address, coordinates and label.
 */
data class ApiLocation(
  val address: String?,
  val latitude: Double,
  val longitude: Double,
  val label: String?,
) : Fragment.Data
