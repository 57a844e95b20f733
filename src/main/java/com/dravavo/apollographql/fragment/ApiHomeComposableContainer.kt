package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One section of the home screen; __typename tells which kind, and the fragment of that kind is set.
 */
data class ApiHomeComposableContainer(
  val __typename: String,
  val apiSalutation: ApiSalutation?,
  val apiShoppingButtons: ApiShoppingButtons?,
  val apiRecentTrips: ApiRecentTrips?,
  val apiHomeSlimCard: ApiHomeSlimCard?,
  val apiEmergencyBanner: ApiEmergencyBanner?,
  val apiHomeEmptyState: ApiHomeEmptyState?,
  val apiHomeEGDSCard: ApiHomeEGDSCard?,
  val apiTripCarousel: ApiTripCarousel?,
) : Fragment.Data
