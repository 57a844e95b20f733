/*
 * Wraps one required ApiEGDSCard with its __typename to show as a home-screen section.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A design-system card on the home screen.
 */
data class ApiHomeEGDSCard(
  val egdsCard: EgdsCard,
) : Fragment.Data {
  data class EgdsCard(
    val __typename: String,
    val apiEGDSCard: ApiEGDSCard,
  )
}
