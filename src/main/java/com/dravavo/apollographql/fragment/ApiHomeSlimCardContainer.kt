package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiHomeSlimCardContainer(
  val slimCardContainer: SlimCardContainer
) : Fragment2.Data {
  data class SlimCardContainer(
    val __typename: String,
    val apiSlimCardContainer: ApiSlimCardContainer
  )
}
