package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiHomeSlimCardContainer(
  val slimCardContainer: SlimCardContainer
) : Fragment.Data {
  data class SlimCardContainer(
    val __typename: String,
    val apiSlimCardContainer: ApiSlimCardContainer
  )
}
