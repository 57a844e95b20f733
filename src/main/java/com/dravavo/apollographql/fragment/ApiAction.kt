package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Any action of the UI; __typename tells which, and the fragment of that kind is set.
 */
data class ApiAction(
  val __typename: String,
  val apiLinkAction: ApiLinkAction?,
  val apiResetAction: ApiResetAction?,
  val apiRefreshAction: ApiRefreshAction?,
  val apiCopyAction: ApiCopyAction?,
  val apiFlightCheckInAction: ApiFlightCheckInAction?,
  val apiMapLocationAction: ApiMapLocationAction?,
  val apiMapDirectionsAction: ApiMapDirectionsAction?,
  val apiMapSearchAction: ApiMapSearchAction?,
  val apiTransitOptionsAction: ApiTransitOptionsAction?,
  val apiTripsAction: ApiTripsAction?,
  val apiExpenseAction: ApiExpenseAction?,
  val apiEGDSPopoverAction: ApiEGDSPopoverAction?,
  val apiTripResolveItemAction: ApiTripResolveItemAction?,
  val apiAnalyticsAction: ApiAnalyticsAction? = null,
) : Fragment.Data
