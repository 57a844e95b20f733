/*
 * Holds the parsed data of an Apollo GraphQL fragment: an optional icon, heading, booking
 * reference card, info labels and action buttons, each wrapping other fragment data beside its
 * __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiAgentActionsContainer(
  val icon: Icon?,
  val heading: String?,
  val bookingReference: BookingReference?,
  val info: List<Info?>?,
  val actions: List<Action?>?
) : Fragment2.Data {
  data class Icon(
    val __typename: String,
    val apiIcon: ApiIcon
  )

  data class BookingReference(
    val __typename: String,
    val apiSlimCard: ApiSlimCard
  )

  /**
   * All four label fields are nullable, so an entry may hold any of these label shapes or none.
   */
  data class Info(
    val __typename: String,
    val apiInfoLabel: ApiInfoLabel?,
    val apiInfoListLabel: ApiInfoListLabel?,
    val apiInfoLinkLabel: ApiInfoLinkLabel?,
    val apiInfoIconLabel: ApiInfoIconLabel?
  )

  data class Action(
    val __typename: String,
    val apiEGDSButton: ApiEGDSButton
  )
}
