/*
 * Pairs an optional primary ApiAction with an optional fallback ApiLinkAction; both wrappers and
 * both fragments are nullable, so a trip action can carry nothing at all.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An action on a trip: the primary action, and a link to fall back on.
 */
data class ApiTripAction(
  val primary: Primary?,
  val fallback: Fallback?,
) : Fragment.Data {
  data class Primary(
    val __typename: String,
    val apiAction: ApiAction?,
  )

  data class Fallback(
    val __typename: String,
    val apiLinkAction: ApiLinkAction?,
  )
}
