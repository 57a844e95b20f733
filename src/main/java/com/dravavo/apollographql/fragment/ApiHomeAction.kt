/*
 * Pairs a required primary ApiAction with an optional fallback; either the Fallback wrapper or its
 * ApiLinkAction may be null, so a caller must check both before using the fallback.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An action of the home screen: the primary action, and a link to fall back on where the app
 * can't run the primary one.
 */
data class ApiHomeAction(
  val primary: Primary,
  val fallback: Fallback?,
) : Fragment.Data {
  data class Primary(
    val __typename: String,
    val apiAction: ApiAction,
  )

  data class Fallback(
    val __typename: String,
    val apiLinkAction: ApiLinkAction?,
  )
}
