package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The trip actions, one of which is set.
 */
data class ApiTripsAction(
  val __typename: String,
  val apiHotelConversationAction: ApiHotelConversationAction?,
  val apiCreateSharedTripAction: ApiCreateSharedTripAction?,
  val apiShareTripAction: ApiShareTripAction?,
  val apiHelpCenterAction: ApiHelpCenterAction?,
  val apiCheckoutAction: ApiCheckoutAction?,
  val apiAttachAction: ApiAttachAction?,
  val apiRenameTripAction: ApiRenameTripAction?,
  val apiShowReceiptsAction: ApiShowReceiptsAction?,
) : Fragment.Data
