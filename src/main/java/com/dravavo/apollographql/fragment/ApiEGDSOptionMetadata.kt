/*
 * Fragment data holding a __typename and nullable time metadata, which wraps a Time that pairs its
 * own __typename with an ApiTime.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiEGDSOptionMetadata(
  val __typename: String,
  val onTimeOptionMetadata: OnTimeOptionMetadata?,
) : Fragment2.Data {
  data class OnTimeOptionMetadata(
    val time: Time,
  )

  data class Time(
    val __typename: String,
    val apiTime: ApiTime,
  )
}
