/*
 * Wraps a required ApiBanner with up to two optional ApiHomeAction wrappers, primary and
 * secondary, so the banner content is always present.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A banner that warns of an emergency, with up to two home actions.
 */
data class ApiEmergencyBanner(
  val banner: Banner,
  val primaryAction: Action?,
  val secondaryAction: Action?,
) : Fragment.Data {
  data class Banner(
    val __typename: String,
    val apiBanner: ApiBanner,
  )

  data class Action(
    val __typename: String,
    val apiHomeAction: ApiHomeAction,
  )
}
