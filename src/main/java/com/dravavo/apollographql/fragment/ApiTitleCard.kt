/*
 * Holds the result of an Apollo GraphQL fragment for a messaging-style card as immutable data;
 * each nested class pairs the server's __typename with another fragment's data, and every
 * top-level card field is nullable.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.apollographql.apollo.api.Fragment

data class ApiTitleCard(
  val heading: String?,
  val companyName: String?,
  val message: String?,
  val graphic: Graphic?,
  val trailingIcon: EGDSMessagingCardTrailingIcon?,
  val action: Action?,
  val linkActions: List<LinkAction>?,
  val displayAnalytics: DisplayAnalytics?,
  val egdsElementId: String?,
  val notificationBadge: NotificationBadge?,
) : Fragment.Data {
  /**
   * Graphic carries avatar data only through the nullable onAvatar, next to its own __typename.
   */
  data class Graphic(
    val __typename: String,
    val onAvatar: OnAvatar?,
  )

  data class OnAvatar(
    val __typename: String,
    val apiAvatar: ApiAvatar,
  )

  data class Action(
    val __typename: String,
    val apiAction: ApiAction,
  )

  /**
   * Each element of the nullable linkActions list wraps exactly one ApiEGDSUILink.
   */
  data class LinkAction(
    val __typename: String,
    val apiEGDSUILink: ApiEGDSUILink,
  )

  data class DisplayAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )

  data class NotificationBadge(
    val __typename: String,
    val apiNotificationBadge: ApiNotificationBadge,
  )
}
